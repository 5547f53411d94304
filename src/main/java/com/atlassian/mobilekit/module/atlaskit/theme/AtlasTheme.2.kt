package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens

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
