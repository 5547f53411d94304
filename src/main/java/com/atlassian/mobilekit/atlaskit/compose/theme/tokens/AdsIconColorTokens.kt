/*
 * Groups a theme's icon colors into one read-only object. Each role, from primary through ten
 * accent hues to the brand and status roles, holds one Compose Color that is fixed once built.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * The constructor is internal, so only code in this module can create these; callers elsewhere can
 * only read the values.
 */
class AdsIconColorTokens internal constructor(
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
    val brand: Color,
    val danger: Color,
    val disabled: Color,
    val discovery: Color,
    val information: Color,
    val inverse: Color,
    val selected: Color,
    val subtle: Color,
    val success: Color,
    val warning: Color,
    val warningInverse: Color,
)
