package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * Light mode implementation of [AdsTextColorTokens] using ADS design tokens.
 */
internal val AdsTextColorTokensLight = AdsTextColorTokens(
    brand = AdsColorPalette.neutral1000,
    boldDanger = AdsColorPalette.blue800,
    boldInformation = AdsColorPalette.blue900,
    boldNeutral = AdsColorPalette.neutral800,
    boldSpecial = AdsColorPalette.neutral1100,
    boldSuccess = AdsColorPalette.green800,
    boldSuccessInformation = AdsColorPalette.green900,
    boldWarning = AdsColorPalette.lime800,
    boldWarningInformation = AdsColorPalette.lime900,
    boldBoldTeal = AdsColorPalette.magenta800,
    boldBoldTealInformation = AdsColorPalette.magenta900,
    boldBoldYellow = AdsColorPalette.orange800,
    boldBoldYellowInformation = AdsColorPalette.orange900,
    boldHighlighted = AdsColorPalette.purple800,
    boldHighlightedInformation = AdsColorPalette.purple900,
    boldBoldMagenta = AdsColorPalette.red800,
    boldBoldMagentaInformation = AdsColorPalette.red900,
    boldSubtleTeal = AdsColorPalette.teal800,
    boldSubtleTealInformation = AdsColorPalette.teal900,
    boldBoldRed = AdsColorPalette.yellow800,
    boldBoldRedInformation = AdsColorPalette.yellow900,
    activeDanger = AdsColorPalette.blue700,
    activeDefault = AdsColorPalette.red800,
    activeOnSelected = AdsColorPalette.neutral400A,
    activeWarning = AdsColorPalette.purple800,
    danger = AdsColorPalette.blue800,
    default = AdsColorPalette.neutral0,
    defaultWarning = AdsColorPalette.blue700,
    disabled = AdsColorPalette.neutral800,
    inverse = AdsColorPalette.neutral700,
    inverseOnSelected = AdsColorPalette.green800,
    information = AdsColorPalette.orange800,
    selectedBoldBoldTeal = AdsColorPalette.neutral1000,
)
