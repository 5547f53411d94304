/*
 * Supplies light border color tokens by passing only AdsColorPalette entries, by position, to
 * AdsBorderColorTokens.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens

/**
 * The order must match the constructor's parameters, because a shifted line still compiles.
 * Several entries fill two slots each, including neutral600, blue600, blue700, red600, purple600,
 * green600 and orange600.
 */
val AdsBorderColorTokensLight = AdsBorderColorTokens(
    AdsColorPalette.neutral300A,
    AdsColorPalette.blue600,
    AdsColorPalette.neutral600,
    AdsColorPalette.green600,
    AdsColorPalette.lime600,
    AdsColorPalette.magenta600,
    AdsColorPalette.orange600,
    AdsColorPalette.purple600,
    AdsColorPalette.red600,
    AdsColorPalette.teal600,
    AdsColorPalette.yellow600,
    AdsColorPalette.neutral600,
    AdsColorPalette.blue700,
    AdsColorPalette.red600,
    AdsColorPalette.neutral200A,
    AdsColorPalette.purple600,
    AdsColorPalette.blue500,
    AdsColorPalette.blue600,
    AdsColorPalette.neutral500,
    AdsColorPalette.neutral0,
    AdsColorPalette.blue700,
    AdsColorPalette.green600,
    AdsColorPalette.orange600
)
