package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * The default deprecation level only warns, so existing implementations still compile while moving
 * to AdsColorTokens.
 */
@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {
    /**
     * Typed as FixedTokensIcon rather than the nested Icon class declared below.
     */
    val icon: FixedTokensIcon
    val mediaFileCard: MediaFileCard
    val misc: Misc

    /**
     * As a data class it compares by value, so palettes built from equal colors are equal.
     */
    data class MediaFileCard(
        val background: Color,
        val backgroundHighlighted: Color,
        val backgroundUpload: Color,
        val primaryText: Color,
        val primaryTextHighlighted: Color,
        val secondaryText: Color,
        val secondaryTextHighlighted: Color,
        val progress: Color,
        val progressBackground: Color,
        val loadingIconTint: Color
    )

    data class Icon(
        val infoBlue: Color,
        val notePurple: Color,
        val successGreen: Color,
        val warningYellow: Color,
        val errorRed: Color
    )

    data class Misc(
        val typeaheadPickerBackground: Color,
        val activityCoreBackground: Color,
        val activityCoreForeground: Color,
        val menuItemSecondaryIcon: Color,
        val menuItemSecondaryIconDisabled: Color,
    )

    val compat: Compat

    interface Compat {
        val spinner: Spinner

        data class Spinner(
            val brandForeground: Color,
            val backgroundThumb: Color,
            val backgroundTrack: Color,
            val border: Color
        )
    }
}
