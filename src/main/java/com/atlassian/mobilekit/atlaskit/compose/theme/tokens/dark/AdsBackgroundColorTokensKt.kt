/*
 * Builds the dark-theme set of background colors once, as a file-private value, and hands it out
 * through a public getter. Most entries point at shared palette colors, a few are literal ARGB
 * values or Color.Transparent, and several palette colors fill more than one slot.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens

/**
 * Arguments are positional, so their order must match the AdsBackgroundColorTokens constructor:
 * adding, removing or swapping one shifts every token after it. The top-level initializer runs
 * once, on first access to this file's members.
 */
private val AdsBackgroundColorTokensDark: AdsBackgroundColorTokens = AdsBackgroundColorTokens(
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue100,
    AdsColorPalette.blue200,
    AdsColorPalette.blue300,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.red1000,
    AdsColorPalette.red400,
    AdsColorPalette.red300,
    AdsColorPalette.red200,
    AdsColorPalette.red900,
    AdsColorPalette.red800,
    AdsColorPalette.darkNeutral100A,
    AdsColorPalette.purple1000,
    AdsColorPalette.purple400,
    AdsColorPalette.purple300,
    AdsColorPalette.purple200,
    AdsColorPalette.purple900,
    AdsColorPalette.purple800,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral200,
    Color(0x29FFFFFF),
    Color(0x3DFFFFFF),
    Color(0x52FFFFFF),
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.darkNeutral900,
    AdsColorPalette.darkNeutral1000,
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.darkNeutral400A,
    Color.Transparent,
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.green1000,
    AdsColorPalette.green400,
    AdsColorPalette.green300,
    AdsColorPalette.green200,
    AdsColorPalette.green900,
    AdsColorPalette.green800,
    AdsColorPalette.yellow1000,
    AdsColorPalette.yellow300,
    AdsColorPalette.yellow400,
    AdsColorPalette.yellow500,
    AdsColorPalette.yellow900,
    AdsColorPalette.yellow800,
)

/**
 * Returns that same instance on every call, so all callers share one object rather than getting
 * fresh copies.
 */
public fun getAdsBackgroundColorTokensDark(): AdsBackgroundColorTokens = AdsBackgroundColorTokensDark
