package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens

/**
 * Same entries as AdsSurfaceElevationTokensDark, field for field. Hovered equals overlay (250) and
 * pressed equals raised (200). Change both files together.
 */
val AdsSurfaceColorTokensDark: AdsSurfaceColorTokens = AdsSurfaceColorTokens(
    surface = AdsColorPalette.darkNeutral100,
    surfaceRaised = AdsColorPalette.darkNeutral200,
    surfaceOverlay = AdsColorPalette.darkNeutral250,
    surfaceSunken = AdsColorPalette.darkNeutral300,
    surfaceSelected = AdsColorPalette.darkNeutral350,
    surfaceHovered = AdsColorPalette.darkNeutral250,
    surfacePressed = AdsColorPalette.darkNeutral200,
    surfaceInverse = AdsColorPalette.darkNeutral250,
    surfaceInverseSunken = AdsColorPalette.darkNeutral300,
    surfaceInverseOverlay = AdsColorPalette.darkNeutral0
)
