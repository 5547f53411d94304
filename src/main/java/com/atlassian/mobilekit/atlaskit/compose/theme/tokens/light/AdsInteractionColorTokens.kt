/*
 * Supplies light-theme interaction colors: two black ARGB overlays, alpha 0x29 and twice that,
 * 0x52.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsInteractionColorTokens

internal val AdsInteractionColorTokensLight = AdsInteractionColorTokens(
    Color(0x29000000),
    Color(0x52000000),
)
