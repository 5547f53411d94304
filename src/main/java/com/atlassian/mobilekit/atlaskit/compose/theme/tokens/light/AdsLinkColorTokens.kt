package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

/**
 * Light mode implementation of [AdsLinkColorTokens] using ADS design tokens.
 */
internal val AdsLinkColorTokensLight = AdsLinkColorTokens(
    defaultPressed = AdsColorPalette.blue700,
    defaultRest = AdsColorPalette.blue800,
    visitedPressed = AdsColorPalette.purple800,
    visitedRest = AdsColorPalette.purple900,
)
