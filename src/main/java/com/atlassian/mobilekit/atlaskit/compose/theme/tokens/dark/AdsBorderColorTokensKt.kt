/*
 * Defines the dark-theme border colors, all drawn from the shared palette, built once and exposed
 * through a getter that returns the same instance each time.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens

/**
 * Positional arguments must follow the AdsBorderColorTokens constructor order. Some palette
 * entries, such as blue500 and darkNeutral600, fill several slots, so changing the color in one
 * slot leaves the others unchanged.
 */
private val AdsBorderColorTokensDark: AdsBorderColorTokens = AdsBorderColorTokens(
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.green500,
    AdsColorPalette.lime500,
    AdsColorPalette.magenta500,
    AdsColorPalette.orange500,
    AdsColorPalette.purple500,
    AdsColorPalette.red500,
    AdsColorPalette.teal500,
    AdsColorPalette.yellow500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.blue400,
    AdsColorPalette.red500,
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.purple500,
    AdsColorPalette.blue300,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.darkNeutral0,
    AdsColorPalette.blue400,
    AdsColorPalette.green500,
    AdsColorPalette.yellow500,
)

public fun getAdsBorderColorTokensDark(): AdsBorderColorTokens = AdsBorderColorTokensDark
