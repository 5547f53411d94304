package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * Several icon tokens resolve to the same entry: iconInformation and iconSelected are both
 * blue500, iconBrand and iconBrandBold are both blue400, and iconWarning and iconWarningBold are
 * both yellow300. Changing one of those palette entries moves each pair together.
 */
val AdsIconColorTokensDark: AdsIconColorTokens = AdsIconColorTokens(
    iconDefault = AdsColorPalette.darkNeutral800,
    iconInformation = AdsColorPalette.blue500,
    iconDisabled = AdsColorPalette.darkNeutral600,
    iconSuccess = AdsColorPalette.green500,
    iconAdditional1 = AdsColorPalette.lime500,
    iconAdditional2 = AdsColorPalette.magenta500,
    iconAdditional3 = AdsColorPalette.orange500,
    iconAdditional4 = AdsColorPalette.purple500,
    iconDanger = AdsColorPalette.red600,
    iconRelatedAubergine = AdsColorPalette.teal500,
    iconWarning = AdsColorPalette.yellow300,
    iconBrand = AdsColorPalette.blue400,
    iconNegative = AdsColorPalette.red500,
    iconSpecial = AdsColorPalette.darkNeutral400A,
    iconDiscovery = AdsColorPalette.purple500,
    iconSelected = AdsColorPalette.blue500,
    iconInformationInverse = AdsColorPalette.darkNeutral100,
    iconBrandBold = AdsColorPalette.blue400,
    iconDefaultInverse = AdsColorPalette.darkNeutral700,
    iconSuccessBold = AdsColorPalette.green500,
    iconWarningBold = AdsColorPalette.yellow300,
    iconDefaultBold = AdsColorPalette.darkNeutral100
)
