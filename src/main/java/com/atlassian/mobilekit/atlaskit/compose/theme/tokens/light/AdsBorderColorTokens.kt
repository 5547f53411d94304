package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens

/**
 * Light-theme borders. Every borderAccent* hue uses step 600, except borderAccentGray
 * (neutral600). border and borderDisabled use alpha ("A") neutrals, so their look depends on what
 * lies beneath. borderOnDark is neutral0.
 */
val AdsBorderColorTokensLight = AdsBorderColorTokens(
    border = AdsColorPalette.neutral300A,
    borderAccentColor = AdsColorPalette.blue600,
    borderAccentGray = AdsColorPalette.neutral600,
    borderAccentGreen = AdsColorPalette.green600,
    borderAccentLime = AdsColorPalette.lime600,
    borderAccentMagenta = AdsColorPalette.magenta600,
    borderAccentOrange = AdsColorPalette.orange600,
    borderAccentPurple = AdsColorPalette.purple600,
    borderAccentRed = AdsColorPalette.red600,
    borderAccentTeal = AdsColorPalette.teal600,
    borderAccentYellow = AdsColorPalette.yellow600,
    borderBold = AdsColorPalette.neutral600,
    borderBoldSelected = AdsColorPalette.blue700,
    borderDanger = AdsColorPalette.red600,
    borderDisabled = AdsColorPalette.neutral200A,
    borderFocused = AdsColorPalette.purple600,
    borderInformation = AdsColorPalette.blue500,
    borderInput = AdsColorPalette.blue600,
    borderNeutral = AdsColorPalette.neutral500,
    borderOnDark = AdsColorPalette.neutral0,
    borderSelection = AdsColorPalette.blue700,
    borderSuccess = AdsColorPalette.green600,
    borderWarning = AdsColorPalette.orange600
)
