package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens

/**
 * Light mode implementation of [AdsSurfaceColorTokens] using ADS design tokens.
 */
internal val AdsSurfaceColorTokensLight = AdsSurfaceColorTokens(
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
