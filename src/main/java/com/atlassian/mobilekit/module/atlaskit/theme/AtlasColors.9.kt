package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * New code should use AdsColorTokens instead.
 */
@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {

    /**
     * No field has a default, so adding a color breaks every existing Table construction.
     */
    data class Table(
        val headerBackground: Color,
        val bodyBackground: Color,

        val headerTextColor: Color,
        val bodyTextColor: Color,

        // Border
        val borderColor: Color,
        val borderHighlightColor: Color,
    )

    data class Task(
        val checkboxSelectedBackground: Color,
        val checkboxTick: Color,
        val checkboxBorder: Color,
    )
}
