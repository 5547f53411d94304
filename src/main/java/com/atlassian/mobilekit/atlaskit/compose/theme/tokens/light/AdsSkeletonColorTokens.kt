package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens

/**
 * Light mode implementation of [AdsSkeletonColorTokens] using ADS design tokens.
 */
internal val AdsSkeletonColorTokensLight = AdsSkeletonColorTokens(
    AdsColorPalette.neutral200A,
    AdsColorPalette.neutral100A,
)
