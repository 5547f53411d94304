/*
 * Defines the light and dark color sets for the session timeout screens and the static composition
 * local that carries one of them. SessionTimeoutTheme chooses a set and provides it, and any read
 * without that provider throws.
 */
@file:JvmName("SessionTimeoutThemeKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette

/**
 * Each read builds a new SessionTimeoutColors, and both sets share the same primary button colors.
 */
internal val lightColors: SessionTimeoutColors
    @Composable
    get() = SessionTimeoutColors(
        contentColor = AdsColorPalette.blue800,
        primaryButtonContentColor = AdsColorPalette.neutral0,
        backgroundColor = AdsColorPalette.neutral0,
        primaryButtonContainerColor = AdsColorPalette.darkNeutral200,
    )

internal val darkColors: SessionTimeoutColors
    @Composable
    get() = SessionTimeoutColors(
        contentColor = AdsColorPalette.darkNeutralMinus100,
        primaryButtonContentColor = AdsColorPalette.neutral0,
        backgroundColor = AdsColorPalette.blue400,
        primaryButtonContainerColor = AdsColorPalette.darkNeutral200,
    )

/**
 * A static local does not track individual readers, so providing a new value recomposes the whole
 * provided subtree.
 */
internal val SessionTimeoutColorScheme = staticCompositionLocalOf<SessionTimeoutColors> {
    error("Missing SessionTimeoutTheme { } in your Composable tree")
}
