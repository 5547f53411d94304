/*
 * Groups twenty-three immutable Compose Color values, none with a default, so callers must supply
 * every one.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Being a plain class rather than a data class, instances compare by identity and get no copy().
 */
class AdsBorderColorTokens(
    val primary: Color,
    val accentBlue: Color,
    val accentGray: Color,
    val accentGreen: Color,
    val accentLime: Color,
    val accentMagenta: Color,
    val accentOrange: Color,
    val accentPurple: Color,
    val accentRed: Color,
    val accentTeal: Color,
    val accentYellow: Color,
    val bold: Color,
    val brand: Color,
    val danger: Color,
    val disabled: Color,
    val discovery: Color,
    val focused: Color,
    val information: Color,
    val input: Color,
    val inverse: Color,
    val selected: Color,
    val success: Color,
    val warning: Color,
)
