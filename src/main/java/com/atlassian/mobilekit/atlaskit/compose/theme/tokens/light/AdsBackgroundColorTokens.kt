/*
 * Builds the light background color token set as one top-level value, passing AdsColorPalette
 * entries by position to the AdsBackgroundColorTokens constructor. A few slots take literal Color
 * values or Color.Transparent instead of palette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens

/**
 * Arguments bind by position, so each slot's role comes from the parameter order of
 * AdsBackgroundColorTokens. Every argument is a Color, so inserting, dropping or swapping a line
 * compiles unchanged but silently reassigns colors to the wrong roles. A palette entry can fill
 * several slots: blue900, neutral200A and yellow300 each appear twice.
 */
val AdsBackgroundColorTokensLight = AdsBackgroundColorTokens(
    AdsColorPalette.blue700,
    AdsColorPalette.blue800,
    AdsColorPalette.blue900,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.blue100,
    AdsColorPalette.blue200,
    AdsColorPalette.blue300,
    AdsColorPalette.red100,
    AdsColorPalette.red700,
    AdsColorPalette.red800,
    AdsColorPalette.red900,
    AdsColorPalette.red200,
    AdsColorPalette.red300,
    AdsColorPalette.neutral100A,
    AdsColorPalette.purple100,
    AdsColorPalette.purple700,
    AdsColorPalette.purple800,
    AdsColorPalette.purple900,
    AdsColorPalette.purple200,
    AdsColorPalette.purple300,
    AdsColorPalette.blue100,
    AdsColorPalette.blue700,
    AdsColorPalette.blue800,
    AdsColorPalette.blue900,
    AdsColorPalette.blue200,
    AdsColorPalette.blue300,
    AdsColorPalette.neutral0,
    AdsColorPalette.neutral100,
    AdsColorPalette.neutral0,
    // Black with increasing alpha
    Color(0x29000000),
    Color(0x3D000000),
    Color(0x52000000),
    AdsColorPalette.neutral200A,
    AdsColorPalette.neutral800,
    AdsColorPalette.neutral900,
    AdsColorPalette.neutral1000,
    AdsColorPalette.neutral300A,
    AdsColorPalette.neutral400A,
    Color.Transparent,
    AdsColorPalette.neutral200A,
    AdsColorPalette.neutral300A,
    AdsColorPalette.blue100,
    AdsColorPalette.blue700,
    AdsColorPalette.blue800,
    AdsColorPalette.blue900,
    AdsColorPalette.blue200,
    AdsColorPalette.blue300,
    AdsColorPalette.green100,
    AdsColorPalette.green700,
    AdsColorPalette.green800,
    AdsColorPalette.green900,
    AdsColorPalette.green200,
    AdsColorPalette.green300,
    AdsColorPalette.yellow100,
    AdsColorPalette.yellow300,
    AdsColorPalette.yellow400,
    AdsColorPalette.yellow500,
    AdsColorPalette.yellow200,
    AdsColorPalette.yellow300,
)
