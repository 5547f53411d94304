package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceElevationTokens

/**
 * Light mode implementation of [AdsSurfaceElevationTokens] using ADS design tokens.
 */
internal val AdsSurfaceElevationTokensLight = AdsSurfaceElevationTokens(
    overlayPressed = AdsColorPalette.neutral0,
    overlayUnderPressed = AdsColorPalette.neutral200,
    overlayDefault = AdsColorPalette.neutral0,
    overlayHovered = AdsColorPalette.neutral200,
    overlaySubtleHovered = AdsColorPalette.neutral300,
    overlaySubtlePressed = AdsColorPalette.neutral300,
    raisedDefault = AdsColorPalette.neutral0,
    raisedHovered = AdsColorPalette.neutral200,
    raisedPressed = AdsColorPalette.neutral300,
    sunken = AdsColorPalette.neutral100,
)
