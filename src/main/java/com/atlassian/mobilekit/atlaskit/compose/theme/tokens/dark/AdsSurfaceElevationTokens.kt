/*
 * Builds one shared AdsSurfaceElevationTokens value from ten darkNeutral AdsColorPalette shades,
 * from darkNeutral0 to darkNeutral350.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceElevationTokens

/**
 * These are the same ten values in the same order as AdsSurfaceColorTokensDark, so if the two must
 * stay equal they have to be kept in step by hand.
 */
val AdsSurfaceElevationTokensDark: AdsSurfaceElevationTokens = AdsSurfaceElevationTokens(
    AdsColorPalette.darkNeutral100,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral300,
    AdsColorPalette.darkNeutral350,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral300,
    AdsColorPalette.darkNeutral0
)
