/*
 * Fills one shared AdsLinkColorTokens value with two blue and two purple palette shades.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

/**
 * These are positional, so their order must follow the AdsLinkColorTokens parameters.
 */
val AdsLinkColorTokensDark: AdsLinkColorTokens = AdsLinkColorTokens(
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.purple300,
    AdsColorPalette.purple200
)
