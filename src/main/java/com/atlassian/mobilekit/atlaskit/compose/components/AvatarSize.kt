package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.unit.Dp

/**
 * Supported sizes for Avatar composable.
 */
sealed class AvatarSize {

    object SmallX : AvatarSize()

    /**
     * Renders Small size image
     */
    object Small : AvatarSize()

    /**
     * Renders Medium size image
     */
    object Medium : AvatarSize()

    /**
     * Render Large size image
     */
    object Large : AvatarSize()

    object LargeX : AvatarSize()
    object LargeXX : AvatarSize()

    /**
     * The given size is used as is for the image, but the status and presence badge stays at 14dp.
     */
    data class Custom(val size: Dp) : AvatarSize()
}
