@file:JvmName("SessionTimeoutThemeKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette

/**
 * Each read builds a new SessionTimeoutColors, and the getter can only be called from a
 * composable.
 */
internal val lightColors: SessionTimeoutColors
    @Composable
    get() = SessionTimeoutColors(
        textLink = AdsColorPalette.blue800,
        icon = AdsColorPalette.neutral0,
        screenBackground = AdsColorPalette.neutral0,
        button = AdsColorPalette.darkNeutral200,
    )

internal val darkColors: SessionTimeoutColors
    @Composable
    get() = SessionTimeoutColors(
        textLink = AdsColorPalette.darkNeutralMinus100,
        icon = AdsColorPalette.neutral0,
        screenBackground = AdsColorPalette.blue400,
        button = AdsColorPalette.darkNeutral200,
    )

/**
 * A static local with no default: reading it without a provider fails with an error. Changing the
 * provided value recomposes the whole subtree below it.
 */
internal val SessionTimeoutColorScheme = staticCompositionLocalOf<SessionTimeoutColors> {
    error("Missing SessionTimeoutTheme { } in your Composable tree")
}
