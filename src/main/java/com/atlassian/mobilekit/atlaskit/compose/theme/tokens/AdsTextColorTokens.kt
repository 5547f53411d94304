/*
 * Holds a theme's read-only text colors: primary, subtle and subtlest, the brand and status roles,
 * and ten accent hues that each come with a bolder variant.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Unlike the icon tokens, every accent here has a Bolder twin and there is an extra subtlest role.
 * All 33 values are vals set once through the internal constructor, so changing any color means
 * building a new instance.
 */
class AdsTextColorTokens internal constructor(
    val primary: Color,
    val accentBlue: Color,
    val accentBlueBolder: Color,
    val accentGray: Color,
    val accentGrayBolder: Color,
    val accentGreen: Color,
    val accentGreenBolder: Color,
    val accentLime: Color,
    val accentLimeBolder: Color,
    val accentMagenta: Color,
    val accentMagentaBolder: Color,
    val accentOrange: Color,
    val accentOrangeBolder: Color,
    val accentPurple: Color,
    val accentPurpleBolder: Color,
    val accentRed: Color,
    val accentRedBolder: Color,
    val accentTeal: Color,
    val accentTealBolder: Color,
    val accentYellow: Color,
    val accentYellowBolder: Color,
    val brand: Color,
    val danger: Color,
    val disabled: Color,
    val discovery: Color,
    val information: Color,
    val inverse: Color,
    val selected: Color,
    val subtle: Color,
    val subtlest: Color,
    val success: Color,
    val warning: Color,
    val warningInverse: Color,
)
