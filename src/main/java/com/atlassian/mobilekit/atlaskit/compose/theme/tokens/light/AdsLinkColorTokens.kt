package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

/**
 * Light mode implementation of [AdsLinkColorTokens] using ADS design tokens.
 */
internal val AdsLinkColorTokensLight = AdsLinkColorTokens(
    AdsColorPalette.blue700,
    AdsColorPalette.blue800,
    AdsColorPalette.purple800,
    AdsColorPalette.purple900,
)
