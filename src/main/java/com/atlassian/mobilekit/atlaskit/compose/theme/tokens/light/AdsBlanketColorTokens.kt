package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens

/**
 * Only boldNeutral comes from the palette. neutral and selected are literal colors fixed here.
 */
val AdsBlanketColorTokensLight = AdsBlanketColorTokens(
    boldNeutral = AdsColorPalette.neutral500A,
    neutral = Color(0x14EF5C48),
    selected = Color(0x14388BFF)
)
