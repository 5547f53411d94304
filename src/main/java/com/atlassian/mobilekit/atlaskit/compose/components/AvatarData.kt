package com.atlassian.mobilekit.atlaskit.compose.components

import com.atlassian.mobilekit.datakit.imageloader.ImageModel

/**
 * Data contract for rendering an avatar.
 *
 * @param model image source of the avatar
 * @param contentDescription accessibility label describing the avatar
 * @param status optional avatar status
 * @param presence optional avatar presence
 */
data class AvatarData(
    val model: ImageModel,
    val contentDescription: String?,
    val status: AvatarStatus? = null,
    val presence: AvatarPresence? = null
)
