package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsInteractionColorTokens

// Translucent white overlays (ARGB)
val AdsInteractionColorTokensDark: AdsInteractionColorTokens = AdsInteractionColorTokens(
    interactionHovered = Color(0x33FFFFFF),
    interactionPressed = Color(0x5CFFFFFF)
)
