package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * textAdditional1..8 come in pairs, one ramp per pair: lime, magenta, orange, then purple, with
 * the 300 shade first and 200 second. Several tokens share an entry: textDisabled and textDanger
 * are both red300, and textBrand and textSelectedBold are both blue300. So one palette edit moves
 * every token that names that entry.
 */
val AdsTextColorTokensDark: AdsTextColorTokens = AdsTextColorTokens(
    textDefault = AdsColorPalette.darkNeutral900,
    textBrand = AdsColorPalette.blue300,
    textLink = AdsColorPalette.blue200,
    textSubtle = AdsColorPalette.darkNeutral800,
    textInverse = AdsColorPalette.darkNeutral1100,
    textSuccess = AdsColorPalette.green300,
    textSuccessBold = AdsColorPalette.green200,
    textAdditional1 = AdsColorPalette.lime300,
    textAdditional2 = AdsColorPalette.lime200,
    textAdditional3 = AdsColorPalette.magenta300,
    textAdditional4 = AdsColorPalette.magenta200,
    textAdditional5 = AdsColorPalette.orange300,
    textAdditional6 = AdsColorPalette.orange200,
    textAdditional7 = AdsColorPalette.purple300,
    textAdditional8 = AdsColorPalette.purple200,
    textDisabled = AdsColorPalette.red300,
    textFasterDiscovery = AdsColorPalette.red200,
    textRelatedAubergine = AdsColorPalette.teal300,
    textRelatedAubergineBold = AdsColorPalette.teal200,
    textWarning = AdsColorPalette.yellow300,
    textWarningBold = AdsColorPalette.yellow200,
    textBrandHovered = AdsColorPalette.blue400,
    textDanger = AdsColorPalette.red300,
    textDangerBold = AdsColorPalette.darkNeutral400A,
    textDiscovery = AdsColorPalette.purple300,
    textSelectedBold = AdsColorPalette.blue300,
    textSelected = AdsColorPalette.darkNeutral100,
    textInformationHovered = AdsColorPalette.blue400,
    textSuccessHovered = AdsColorPalette.darkNeutral800,
    textDiscoveryBold = AdsColorPalette.darkNeutral700,
    textWarningHovered = AdsColorPalette.green300,
    textInverseHovered = AdsColorPalette.yellow300,
    textNegativeHovered = AdsColorPalette.darkNeutral100
)
