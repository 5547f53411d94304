package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem

/**
 * Single shared MediaItem of type UNKNOWN, used for media types that are not supported.
 */
internal object UnknownMediaItem : MediaItem(MediaData.Type.UNKNOWN)
