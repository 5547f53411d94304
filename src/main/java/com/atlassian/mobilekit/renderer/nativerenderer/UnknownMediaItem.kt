package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem

/**
 * Single shared MediaItem of type UNKNOWN, visible only within this file.
 */
private object UnknownMediaItem : MediaItem(MediaData.Type.UNKNOWN)
