package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceElevationTokens

/**
 * Each elevationSurfaceX resolves to the same entry as surfaceX in AdsSurfaceColorTokensDark. For
 * example, both sunken tokens are darkNeutral300. Edit them in step or the sets diverge.
 */
val AdsSurfaceElevationTokensDark: AdsSurfaceElevationTokens = AdsSurfaceElevationTokens(
    elevationSurface = AdsColorPalette.darkNeutral100,
    elevationSurfaceRaised = AdsColorPalette.darkNeutral200,
    elevationSurfaceOverlay = AdsColorPalette.darkNeutral250,
    elevationSurfaceSunken = AdsColorPalette.darkNeutral300,
    elevationSurfaceSelected = AdsColorPalette.darkNeutral350,
    elevationSurfaceHovered = AdsColorPalette.darkNeutral250,
    elevationSurfacePressed = AdsColorPalette.darkNeutral200,
    elevationSurfaceInverse = AdsColorPalette.darkNeutral250,
    elevationSurfaceInverseSunken = AdsColorPalette.darkNeutral300,
    elevationSurfaceInverseOverlay = AdsColorPalette.darkNeutral0
)
