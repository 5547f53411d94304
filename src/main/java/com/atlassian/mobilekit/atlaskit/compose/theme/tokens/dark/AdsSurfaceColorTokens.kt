/*
 * Builds one shared AdsSurfaceColorTokens value from ten darkNeutral shades of AdsColorPalette,
 * several of them used more than once.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens

/**
 * This list matches AdsSurfaceElevationTokensDark entry for entry, but the two are written
 * separately, so a change here is not mirrored there.
 */
val AdsSurfaceColorTokensDark: AdsSurfaceColorTokens = AdsSurfaceColorTokens(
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
