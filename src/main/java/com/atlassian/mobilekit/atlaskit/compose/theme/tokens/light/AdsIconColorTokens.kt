package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * Light-mode icon colours. Each entry references a shared AdsColorPalette swatch, and several
 * tokens share one. For example, active and selectedBold both use blue700, so changing that swatch
 * moves both.
 */
internal val AdsIconColorTokensLight = AdsIconColorTokens(
    information = AdsColorPalette.neutral800,
    danger = AdsColorPalette.blue600,
    neutral = AdsColorPalette.neutral600,
    success = AdsColorPalette.green600,
    boldTeal = AdsColorPalette.lime600,
    boldMagenta = AdsColorPalette.magenta600,
    boldOrange = AdsColorPalette.orange600,
    boldPurple = AdsColorPalette.purple600,
    subtleRed = AdsColorPalette.red700,
    subtleTeal = AdsColorPalette.teal600,
    subtleYellow = AdsColorPalette.yellow600,
    active = AdsColorPalette.blue700,
    activeOnSelected = AdsColorPalette.red700,
    disabled = AdsColorPalette.neutral400A,
    highlighted = AdsColorPalette.purple600,
    inverse = AdsColorPalette.blue600,
    inverseOnSelected = AdsColorPalette.neutral0,
    selectedBold = AdsColorPalette.blue700,
    selectedSubtle = AdsColorPalette.neutral700,
    brand = AdsColorPalette.green600,
    pinned = AdsColorPalette.orange600,
    onDefault = AdsColorPalette.neutral1000,
)
