package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * Light mode implementation of [AdsTextColorTokens] using ADS design tokens.
 */
internal val AdsTextColorTokensLight = AdsTextColorTokens(
    AdsColorPalette.neutral1000,
    AdsColorPalette.blue800,
    AdsColorPalette.blue900,
    AdsColorPalette.neutral800,
    AdsColorPalette.neutral1100,
    AdsColorPalette.green800,
    AdsColorPalette.green900,
    AdsColorPalette.lime800,
    AdsColorPalette.lime900,
    AdsColorPalette.magenta800,
    AdsColorPalette.magenta900,
    AdsColorPalette.orange800,
    AdsColorPalette.orange900,
    AdsColorPalette.purple800,
    AdsColorPalette.purple900,
    AdsColorPalette.red800,
    AdsColorPalette.red900,
    AdsColorPalette.teal800,
    AdsColorPalette.teal900,
    AdsColorPalette.yellow800,
    AdsColorPalette.yellow900,
    AdsColorPalette.blue700,
    AdsColorPalette.red800,
    AdsColorPalette.neutral400A,
    AdsColorPalette.purple800,
    AdsColorPalette.blue800,
    AdsColorPalette.neutral0,
    AdsColorPalette.blue700,
    AdsColorPalette.neutral800,
    AdsColorPalette.neutral700,
    AdsColorPalette.green800,
    AdsColorPalette.orange800,
    AdsColorPalette.neutral1000,
)
