package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {

    /**
     * Holds three shades of one palette, each a full CustomSet, so every shade must define all
     * seven colours.
     */
    data class Custom(
        val light: CustomSet,
        val normal: CustomSet,
        val dark: CustomSet,
    )

    data class CustomSet(
        val whiteGray: Color,
        val blue: Color,
        val teal: Color,
        val green: Color,
        val yellow: Color,
        val red: Color,
        val purple: Color,
    )

    data class Decision(
        val background: Color
    )

    /**
     * Each drawing control pairs foreground and background colours with selected variants; none
     * has a default, so all twelve must be given.
     */
    data class Drawing(
        val icon: Color,
        val iconSelected: Color,
        val iconBackground: Color,
        val iconBackgroundSelected: Color,

        val brushSizeButton: Color,
        val brushSizeButtonSelected: Color,
        val brushSizeButtonBackground: Color,
        val brushSizeButtonBackgroundSelected: Color,

        val eraserOptionsText: Color,
        val eraserOptionsTextSelected: Color,
        val eraserOptionsBackground: Color,
        val eraserOptionsBackgroundSelected: Color,
    )

}
