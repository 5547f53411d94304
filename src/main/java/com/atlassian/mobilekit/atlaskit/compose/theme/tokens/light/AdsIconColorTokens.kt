/*
 * Supplies the light-theme icon colors by passing twenty-two palette entries, in order, to the
 * AdsIconColorTokens constructor; several palette colors fill more than one slot.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * Arguments are positional, so each color binds by its place; inserting or reordering one shifts
 * every later slot, e.g. red700 sits ninth and thirteenth.
 */
internal val AdsIconColorTokensLight = AdsIconColorTokens(
    AdsColorPalette.neutral800,
    AdsColorPalette.blue600,
    AdsColorPalette.neutral600,
    AdsColorPalette.green600,
    AdsColorPalette.lime600,
    AdsColorPalette.magenta600,
    AdsColorPalette.orange600,
    AdsColorPalette.purple600,
    AdsColorPalette.red700,
    AdsColorPalette.teal600,
    AdsColorPalette.yellow600,
    AdsColorPalette.blue700,
    AdsColorPalette.red700,
    AdsColorPalette.neutral400A,
    AdsColorPalette.purple600,
    AdsColorPalette.blue600,
    AdsColorPalette.neutral0,
    AdsColorPalette.blue700,
    AdsColorPalette.neutral700,
    AdsColorPalette.green600,
    AdsColorPalette.orange600,
    AdsColorPalette.neutral1000,
)
