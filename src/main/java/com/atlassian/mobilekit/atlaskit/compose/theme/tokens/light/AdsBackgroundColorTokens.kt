package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens

/**
 * Light-theme backgrounds. backgroundAccentBlueBold* repeats blue700, blue800 and blue900 from the
 * accent tokens but is set separately. Bold ramps differ in direction. Brand goes 1000, 900, 800
 * from rest to pressed, Danger, Success and Selected go 700, 800, 900, and Warning goes 300, 400,
 * 500. backgroundNeutralSubtle is transparent at rest and takes alpha ("A") neutrals only on hover
 * and press. Surface and SurfaceRaised share neutral0.
 */
val AdsBackgroundColorTokensLight = AdsBackgroundColorTokens(
    backgroundAccentBlueBold = AdsColorPalette.blue700,
    backgroundAccentBlueBoldHovered = AdsColorPalette.blue800,
    backgroundAccentBlueBoldPressed = AdsColorPalette.blue900,
    backgroundBrandBold = AdsColorPalette.blue1000,
    backgroundBrandBoldHover = AdsColorPalette.blue900,
    backgroundBrandBoldPressed = AdsColorPalette.blue800,
    backgroundBrandBoldSelectedLight = AdsColorPalette.blue100,
    backgroundBrandBoldSelectedLight2 = AdsColorPalette.blue200,
    backgroundBrandBoldSelectedLight3 = AdsColorPalette.blue300,
    backgroundDanger = AdsColorPalette.red100,
    backgroundDangerBold = AdsColorPalette.red700,
    backgroundDangerBoldHovered = AdsColorPalette.red800,
    backgroundDangerBoldPressed = AdsColorPalette.red900,
    backgroundDangerSelectedLight = AdsColorPalette.red200,
    backgroundDangerSelectedLight2 = AdsColorPalette.red300,
    backgroundInformation = AdsColorPalette.neutral100A,
    backgroundInput = AdsColorPalette.purple100,
    backgroundInputHovered = AdsColorPalette.purple700,
    backgroundInputPressed = AdsColorPalette.purple800,
    backgroundInputBold = AdsColorPalette.purple900,
    backgroundInputSelectedLight = AdsColorPalette.purple200,
    backgroundInputSelectedLight2 = AdsColorPalette.purple300,
    backgroundSelected = AdsColorPalette.blue100,
    backgroundSelectedBold = AdsColorPalette.blue700,
    backgroundSelectedBoldHovered = AdsColorPalette.blue800,
    backgroundSelectedBoldPressed = AdsColorPalette.blue900,
    backgroundSelectedLight = AdsColorPalette.blue200,
    backgroundSelectedLight2 = AdsColorPalette.blue300,
    backgroundSurface = AdsColorPalette.neutral0,
    backgroundSurfaceSunken = AdsColorPalette.neutral100,
    backgroundSurfaceRaised = AdsColorPalette.neutral0,
    // Black with increasing alpha
    backgroundShadow = Color(0x29000000),
    backgroundShadowHovered = Color(0x3D000000),
    backgroundShadowPressed = Color(0x52000000),
    backgroundNeutral = AdsColorPalette.neutral200A,
    backgroundNeutralBold = AdsColorPalette.neutral800,
    backgroundNeutralBoldHovered = AdsColorPalette.neutral900,
    backgroundNeutralBoldPressed = AdsColorPalette.neutral1000,
    backgroundNeutralHovered = AdsColorPalette.neutral300A,
    backgroundNeutralPressed = AdsColorPalette.neutral400A,
    backgroundNeutralSubtle = Color.Transparent,
    backgroundNeutralSubtleHovered = AdsColorPalette.neutral200A,
    backgroundNeutralSubtlePressed = AdsColorPalette.neutral300A,
    backgroundNeutralSubtleSelectedLight = AdsColorPalette.blue100,
    backgroundNeutralSubtleSelectedLight2 =  AdsColorPalette.blue700,
    backgroundNeutralSubtleSelectedLight3 = AdsColorPalette.blue800,
    backgroundNeutralSubtleSelectedLight4 = AdsColorPalette.blue900,
    backgroundNeutralSubtleSelectedLight5 = AdsColorPalette.blue200,
    backgroundNeutralSubtleSelectedLight6 = AdsColorPalette.blue300,
    backgroundSuccess = AdsColorPalette.green100,
    backgroundSuccessBold = AdsColorPalette.green700,
    backgroundSuccessBoldHovered = AdsColorPalette.green800,
    backgroundSuccessBoldPressed = AdsColorPalette.green900,
    backgroundSuccessSelectedLight = AdsColorPalette.green200,
    backgroundSuccessSelectedLight2 = AdsColorPalette.green300,
    backgroundWarning = AdsColorPalette.yellow100,
    backgroundWarningBold = AdsColorPalette.yellow300,
    backgroundWarningBoldHover = AdsColorPalette.yellow400,
    backgroundWarningBoldPressed = AdsColorPalette.yellow500,
    backgroundWarningSelectedLight = AdsColorPalette.yellow200,
    backgroundWarningSelectedLight2 = AdsColorPalette.yellow300,
)
