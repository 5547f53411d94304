/*
 * Builds one shared AdsTextColorTokens value from 33 AdsColorPalette entries, created once as a
 * top-level val.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * The arguments are positional and must follow the AdsTextColorTokens parameter order. The middle
 * block gives each hue from green through yellow a 300 shade and then a 200 shade, and later
 * entries reuse colours such as blue400, red300 and darkNeutral100, so a misplaced value is hard
 * to spot.
 */
val AdsTextColorTokensDark: AdsTextColorTokens = AdsTextColorTokens(
    AdsColorPalette.darkNeutral900,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.darkNeutral1100,
    AdsColorPalette.green300,
    AdsColorPalette.green200,
    AdsColorPalette.lime300,
    AdsColorPalette.lime200,
    AdsColorPalette.magenta300,
    AdsColorPalette.magenta200,
    AdsColorPalette.orange300,
    AdsColorPalette.orange200,
    AdsColorPalette.purple300,
    AdsColorPalette.purple200,
    AdsColorPalette.red300,
    AdsColorPalette.red200,
    AdsColorPalette.teal300,
    AdsColorPalette.teal200,
    AdsColorPalette.yellow300,
    AdsColorPalette.yellow200,
    AdsColorPalette.blue400,
    AdsColorPalette.red300,
    AdsColorPalette.darkNeutral400A,
    AdsColorPalette.purple300,
    AdsColorPalette.blue300,
    AdsColorPalette.darkNeutral100,
    AdsColorPalette.blue400,
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.darkNeutral700,
    AdsColorPalette.green300,
    AdsColorPalette.yellow300,
    AdsColorPalette.darkNeutral100
)
