/*
 * Builds one AdsIconColorTokens value from AdsColorPalette entries. It is created once as a
 * top-level val and shared by every reader.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * The 22 arguments are positional, so their order must match the AdsIconColorTokens parameters.
 * Several colours repeat, so a misplaced value may go unnoticed.
 */
val AdsIconColorTokensDark: AdsIconColorTokens = AdsIconColorTokens(
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.green500,
    AdsColorPalette.lime500,
    AdsColorPalette.magenta500,
    AdsColorPalette.orange500,
    AdsColorPalette.purple500,
    AdsColorPalette.red600,
    AdsColorPalette.teal500,
    AdsColorPalette.yellow300,
    AdsColorPalette.blue400,
    AdsColorPalette.red500,
    AdsColorPalette.darkNeutral400A,
    AdsColorPalette.purple500,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral100,
    AdsColorPalette.blue400,
    AdsColorPalette.darkNeutral700,
    AdsColorPalette.green500,
    AdsColorPalette.yellow300,
    AdsColorPalette.darkNeutral100
)
