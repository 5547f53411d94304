package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsInteractionColorTokens

// Translucent white overlays (ARGB)
val AdsInteractionColorTokensDark: AdsInteractionColorTokens = AdsInteractionColorTokens(
    Color(0x33FFFFFF),
    Color(0x5CFFFFFF)
)
