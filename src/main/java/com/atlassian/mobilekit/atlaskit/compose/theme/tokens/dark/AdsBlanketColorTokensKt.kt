/*
 * Holds the dark-theme blanket colors as three literal ARGB values, built once and returned by the
 * getter as one shared instance.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens

private val AdsBlanketColorTokensDark: AdsBlanketColorTokens = AdsBlanketColorTokens(
    Color(0x99101214),
    Color(0x14E34935),
    Color(0x114D7AFC),
)

public fun getAdsBlanketColorTokensDark(): AdsBlanketColorTokens = AdsBlanketColorTokensDark
