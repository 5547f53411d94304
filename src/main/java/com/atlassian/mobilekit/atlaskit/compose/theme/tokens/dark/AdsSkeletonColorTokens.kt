/*
 * Builds one shared AdsSkeletonColorTokens value from two AdsColorPalette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens

/**
 * The argument order follows the AdsSkeletonColorTokens parameters.
 */
val AdsSkeletonColorTokensDark: AdsSkeletonColorTokens = AdsSkeletonColorTokens(
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral100A
)
