/*
 * Defines light blanket color tokens: one palette alpha entry, then two literal ARGB colors,
 * passed positionally to AdsBlanketColorTokens.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens

val AdsBlanketColorTokensLight = AdsBlanketColorTokens(
    AdsColorPalette.neutral500A,
    Color(0x14EF5C48),
    Color(0x14388BFF)
)
