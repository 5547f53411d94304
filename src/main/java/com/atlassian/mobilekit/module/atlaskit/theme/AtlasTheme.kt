package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.PlatformTextStyle
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokensLight
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Local data accessor for theme values defined in the [AtlasTheme] composition
 */
object AtlasTheme {
    val defaultPlatformStyle: PlatformTextStyle = PlatformTextStyle(includeFontPadding = true)

    /**
     * Retrieves the current [AtlasColors] at the call site's position in the hierarchy.
     */
    val colors: AtlasColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAtlasColors.current

    /**
     * Retrieves the current [AdsColorTokens] at the call site's position in the hierarchy.
     */
    val tokens: AdsColorTokens
        @Composable
        @ReadOnlyComposable
        get() = LocalAtlasTokens.current

    /**
     * Retrieves the current [AtlasDimensions] at the call site's position in the hierarchy.
     */
    val dimens: AtlasDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalAtlasDimensions.current

    /**
     * Retrieves the current [AtlasTextStyles] at the call site's position in the hierarchy.
     */
    val textStyles: AtlasTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalAtlasTextStyles.current

    /**
     * A composable that applies the Atlaskit theme to its [content].
     *
     * @param isSystemInDarkMode whether to render dark mode colors, defaults to system preference
     * @param content the composable content
     */
    @Composable
    operator fun invoke(
        isSystemInDarkMode: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit,
    ) {
        val colors = if (isSystemInDarkMode) atlasColorsDark else atlasColorsLight
        // Uses the same flag as the colors, so tokens and colors never mix modes.
        val tokens = if (isSystemInDarkMode) AdsColorTokensDark else AdsColorTokensLight
        val dimens = AtlasDimensions
        // Text styles are built from the selected palette, so they switch between light and dark
        // along with the colors.
        val textStyles = AtlasTextStyles(colors)

        // The Material themes below read AtlasTheme.colors, so they must stay nested inside this
        // provider to see the colors chosen here. LocalThemeIsSet is provided as true so that
        // isSet reports true anywhere inside content.
        CompositionLocalProvider(
            LocalAtlasColors provides colors,
            LocalAtlasDimensions provides dimens,
            LocalAtlasTextStyles provides textStyles,
            LocalAtlasTokens provides tokens,
            LocalThemeIsSet provides true,
        ) {
            // M2 MaterialTheme
            MaterialTheme(
                colors = AtlasTheme.colors.material,
            ) {
                // M3 MaterialTheme
                Material3Theme(
                    colorScheme = AtlasTheme.colors.material3,
                ) {
                    // Apply the default platform style (includeFontPadding = true) to the local text style
                    CompositionLocalProvider(
                        LocalTextStyle provides LocalTextStyle.current.copy(platformStyle = defaultPlatformStyle),
                    ) {
                        // Content sees the M2 LocalTextStyle with includeFontPadding forced to
                        // true. The M3 LocalTextStyle is not overridden here.
                        content()
                    }
                }
            }
        }
    }

    /**
     * This is true inside any content wrapped by AtlasTheme, because the provider above sets it.
     */
    val isSet: Boolean
        @Composable
        get() = LocalThemeIsSet.current
}

/**
 * Every theme local below throws with this message when it is read with no AtlasTheme provider
 * above it.
 */
private const val missingAtlasThemeMessage = "Missing AtlasTheme { } in your Composable tree"

val LocalAtlasColors = staticCompositionLocalOf<AtlasColors> {
    error(missingAtlasThemeMessage)
}

val LocalAtlasTokens = staticCompositionLocalOf<AdsColorTokens> {
    error(missingAtlasThemeMessage)
}

val LocalAtlasDimensions = staticCompositionLocalOf<AtlasDimensions> {
    error(missingAtlasThemeMessage)
}

val LocalAtlasTextStyles = staticCompositionLocalOf<AtlasTextStyles> {
    error(missingAtlasThemeMessage)
}

/**
 * Unlike the other locals, this default does not throw: it reads false when nothing has provided
 * it.
 */
internal val LocalThemeIsSet = staticCompositionLocalOf { false }
