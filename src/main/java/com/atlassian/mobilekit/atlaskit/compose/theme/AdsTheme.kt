package com.atlassian.mobilekit.atlaskit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Design system theme accessor and provider (Material3 variant).
 *
 * Use nested composables around your app/screen to provide ADS colors and tokens
 * to the content tree.
 *
 * Nested usage:
 * ```
 * AdsTheme(useDarkTheme = true) {
 *     // App content
 * }
 * ```
 * Access tokens
 * via [AdsTheme].colors (ADS semantic roles exposed as Material3 ColorScheme) and
 * [AdsTheme].tokens (raw ADS semantic tokens).
 */
object AdsTheme {
    /**
     * Current ADS-backed M3 color scheme.
     */
    val colors: ColorScheme @Composable get() = LocalAdsColors.current

    /**
     * Current ADS raw semantic color tokens.
     */
    val tokens: AdsColorTokens @Composable get() = LocalAdsTokens.current

    /**
     * Provide ADS M3 colors and tokens to the content tree.
     *
     * @param useDarkTheme Select dark or light theme (defaults to system setting)
     * @param content App/screen content built with Compose
     */
    @Composable
    @Suppress("FunctionName")
    operator fun invoke(
        useDarkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // Both choices key off the same flag so the color scheme and raw tokens never disagree on
        // mode.
        val adsColors = if (useDarkTheme) AdsM3DarkColors else AdsM3LightColors
        val adsTokens = if (useDarkTheme) AdsColorTokensDark else AdsColorTokensLight

        // Nested AdsTheme calls override these values for their own subtree only, so one screen
        // can switch mode inside another.
        CompositionLocalProvider(
            LocalAdsColors provides adsColors,
            LocalAdsTokens provides adsTokens,
        ) {
            // The same scheme is passed to MaterialTheme so Material3 components match
            // AdsTheme.colors.
            MaterialTheme(
                colorScheme = adsColors,
                content = content,
            )
        }
    }
}
