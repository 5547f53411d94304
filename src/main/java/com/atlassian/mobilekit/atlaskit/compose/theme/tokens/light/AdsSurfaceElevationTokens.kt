package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceElevationTokens

/**
 * Light mode implementation of [AdsSurfaceElevationTokens] using ADS design tokens.
 */
internal val AdsSurfaceElevationTokensLight = AdsSurfaceElevationTokens(
    AdsColorPalette.neutral0,
    AdsColorPalette.neutral200,
    AdsColorPalette.neutral0,
    AdsColorPalette.neutral200,
    AdsColorPalette.neutral300,
    AdsColorPalette.neutral300,
    AdsColorPalette.neutral0,
    AdsColorPalette.neutral200,
    AdsColorPalette.neutral300,
    AdsColorPalette.neutral100,
)
