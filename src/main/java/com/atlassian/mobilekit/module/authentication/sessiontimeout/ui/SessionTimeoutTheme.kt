/*
 * Wraps Compose content in a theme that picks light or dark session timeout colors, publishes them
 * through a static composition local and nests AdsTheme inside it, so colors can only be read
 * under an invoke call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme

object SessionTimeoutTheme {

    /**
     * A read with no provider above it reaches the composition local's default factory, which
     * throws.
     */
    val colors: SessionTimeoutColors
        @Composable
        @ReadOnlyComposable
        get() = SessionTimeoutColorScheme.current

    /**
     * Ads design system colors (light and dark mode)
     */
    @Composable
    operator fun invoke(
        useDarkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        val colors = if (useDarkTheme) darkColors else lightColors

        CompositionLocalProvider(SessionTimeoutColorScheme provides colors) {
            AdsTheme(
                content = content
            )
        }
    }
}
