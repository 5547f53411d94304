/*
 * Has the same ten properties as the surface color tokens but is a separate type, so one cannot be
 * passed where the other is expected.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * The internal constructor limits creation to this module.
 */
class AdsSurfaceElevationTokens internal constructor(
    val primary: Color,
    val hovered: Color,
    val overlay: Color,
    val overlayHovered: Color,
    val overlayPressed: Color,
    val pressed: Color,
    val raised: Color,
    val raisedHovered: Color,
    val raisedPressed: Color,
    val sunken: Color,
)
