/*
 * Holds ten read-only surface Colors: primary, raised and overlay, each with hovered and pressed
 * variants, plus sunken.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * This is not a data class, so two instances are equal only when they are the same object.
 */
class AdsSurfaceColorTokens internal constructor(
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
