package com.atlassian.mobilekit.atlaskit.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * ADS semantic roles as a Material3 [ColorScheme], built from the raw token set of each mode.
 */
private fun AdsColorTokens.toM3(base: ColorScheme): ColorScheme = base.copy(
    primary = background.brandBold,
    onPrimary = text.inverse,
    primaryContainer = background.brandSubtlest,
    onPrimaryContainer = text.brand,
    secondary = background.neutralBold,
    onSecondary = text.inverse,
    background = surface.primary,
    onBackground = text.primary,
    surface = surface.primary,
    onSurface = text.primary,
    surfaceVariant = surface.sunken,
    onSurfaceVariant = text.subtle,
    error = background.dangerBold,
    onError = text.inverse,
    errorContainer = background.danger,
    onErrorContainer = text.danger,
    outline = border.primary,
    scrim = blanket.primary,
)

val AdsM3LightColors: ColorScheme = AdsColorTokensLight.toM3(lightColorScheme())

val AdsM3DarkColors: ColorScheme = AdsColorTokensDark.toM3(darkColorScheme())

/** Read through [AdsTheme]; without an AdsTheme above, the light sets apply. */
val LocalAdsColors = staticCompositionLocalOf { AdsM3LightColors }

val LocalAdsTokens = staticCompositionLocalOf { AdsColorTokensLight }
