package com.atlassian.mobilekit.atlaskit.compose.theme

/**
 * Each value is a packed 0xAARRGGBB literal. The top byte is alpha, so the 0xFF prefix means fully
 * opaque. In every hue ramp, lightness falls as the step number rises. For example, Blue100 is
 * 0xE9F2FF and Blue1000 is 0x1C2B41.
 */
object AdsColorPalette {
    /**
     * Kotlin types literals above 0x7FFFFFFF as Long, so opaque colors use Color(Long). Smaller
     * literals such as 0x08091E42 fit in Int and use Color(Int). Compose reads both as ARGB.
     */
    val Lime100 = androidx.compose.ui.graphics.Color(0xFFEFFFD6)
    val Lime200 = androidx.compose.ui.graphics.Color(0xFFD3F1A7)
    val Lime300 = androidx.compose.ui.graphics.Color(0xFFB3DF72)
    val Lime400 = androidx.compose.ui.graphics.Color(0xFF94C748)
    val Lime500 = androidx.compose.ui.graphics.Color(0xFF82B536)
    val Lime600 = androidx.compose.ui.graphics.Color(0xFF6A9A23)
    val Lime700 = androidx.compose.ui.graphics.Color(0xFF5B7F24)
    val Lime800 = androidx.compose.ui.graphics.Color(0xFF4C6B1F)
    val Lime900 = androidx.compose.ui.graphics.Color(0xFF37471F)
    val Lime1000 = androidx.compose.ui.graphics.Color(0xFF28311B)
    val Green100 = androidx.compose.ui.graphics.Color(0xFFDCFFF1)
    val Green200 = androidx.compose.ui.graphics.Color(0xFFBAF3DB)
    val Green300 = androidx.compose.ui.graphics.Color(0xFF7EE2B8)
    val Green400 = androidx.compose.ui.graphics.Color(0xFF4BCE97)
    val Green500 = androidx.compose.ui.graphics.Color(0xFF2ABB7F)
    val Green600 = androidx.compose.ui.graphics.Color(0xFF22A06B)
    val Green700 = androidx.compose.ui.graphics.Color(0xFF1F845A)
    val Green800 = androidx.compose.ui.graphics.Color(0xFF216E4E)
    val Green900 = androidx.compose.ui.graphics.Color(0xFF164B35)
    val Green1000 = androidx.compose.ui.graphics.Color(0xFF1C3329)
    val Teal100 = androidx.compose.ui.graphics.Color(0xFFE7F9FF)
    val Teal200 = androidx.compose.ui.graphics.Color(0xFFC6EDFB)
    val Teal300 = androidx.compose.ui.graphics.Color(0xFF9DD9EE)
    val Teal400 = androidx.compose.ui.graphics.Color(0xFF6CC3E0)
    val Teal500 = androidx.compose.ui.graphics.Color(0xFF42B2D7)
    val Teal600 = androidx.compose.ui.graphics.Color(0xFF2898BD)
    val Teal700 = androidx.compose.ui.graphics.Color(0xFF227D9B)
    val Teal800 = androidx.compose.ui.graphics.Color(0xFF206A83)
    val Teal900 = androidx.compose.ui.graphics.Color(0xFF164555)
    val Teal1000 = androidx.compose.ui.graphics.Color(0xFF1E3137)
    val Blue100 = androidx.compose.ui.graphics.Color(0xFFE9F2FF)
    val Blue200 = androidx.compose.ui.graphics.Color(0xFFCCE0FF)
    val Blue300 = androidx.compose.ui.graphics.Color(0xFF85B8FF)
    val Blue400 = androidx.compose.ui.graphics.Color(0xFF579DFF)
    val Blue500 = androidx.compose.ui.graphics.Color(0xFF388BFF)
    val Blue600 = androidx.compose.ui.graphics.Color(0xFF1D7AFC)
    val Blue700 = androidx.compose.ui.graphics.Color(0xFF0C66E4)
    val Blue800 = androidx.compose.ui.graphics.Color(0xFF0055CC)
    val Blue900 = androidx.compose.ui.graphics.Color(0xFF09326C)
    val Blue1000 = androidx.compose.ui.graphics.Color(0xFF1C2B41)
    val Orange100 = androidx.compose.ui.graphics.Color(0xFFFFF3EB)
    val Orange200 = androidx.compose.ui.graphics.Color(0xFFFEDEC8)
    val Orange300 = androidx.compose.ui.graphics.Color(0xFFFEC195)
    val Orange400 = androidx.compose.ui.graphics.Color(0xFFFEA362)
    val Orange500 = androidx.compose.ui.graphics.Color(0xFFF38A3F)
    val Orange600 = androidx.compose.ui.graphics.Color(0xFFE56910)
    val Orange700 = androidx.compose.ui.graphics.Color(0xFFC25100)
    val Orange800 = androidx.compose.ui.graphics.Color(0xFFA54800)
    val Orange900 = androidx.compose.ui.graphics.Color(0xFF702E00)
    val Orange1000 = androidx.compose.ui.graphics.Color(0xFF38291E)
    val Magenta100 = androidx.compose.ui.graphics.Color(0xFFFFECF8)
    val Magenta200 = androidx.compose.ui.graphics.Color(0xFFFDD0EC)
    val Magenta300 = androidx.compose.ui.graphics.Color(0xFFF797D2)
    val Magenta400 = androidx.compose.ui.graphics.Color(0xFFE774BB)
    val Magenta500 = androidx.compose.ui.graphics.Color(0xFFDA62AC)
    val Magenta600 = androidx.compose.ui.graphics.Color(0xFFCD519D)
    val Magenta700 = androidx.compose.ui.graphics.Color(0xFFAE4787)
    val Magenta800 = androidx.compose.ui.graphics.Color(0xFF943D73)
    val Magenta900 = androidx.compose.ui.graphics.Color(0xFF50253F)
    val Magenta1000 = androidx.compose.ui.graphics.Color(0xFF3D2232)
    val Purple100 = androidx.compose.ui.graphics.Color(0xFFF3F0FF)
    val Purple200 = androidx.compose.ui.graphics.Color(0xFFDFD8FD)
    val Purple300 = androidx.compose.ui.graphics.Color(0xFFB8ACF6)
    val Purple400 = androidx.compose.ui.graphics.Color(0xFF9F8FEF)
    val Purple500 = androidx.compose.ui.graphics.Color(0xFF8F7EE7)
    val Purple600 = androidx.compose.ui.graphics.Color(0xFF8270DB)
    val Purple700 = androidx.compose.ui.graphics.Color(0xFF6E5DC6)
    val Purple800 = androidx.compose.ui.graphics.Color(0xFF5E4DB2)
    val Purple900 = androidx.compose.ui.graphics.Color(0xFF352C63)
    val Purple1000 = androidx.compose.ui.graphics.Color(0xFF2B273F)
    val Red100 = androidx.compose.ui.graphics.Color(0xFFFFECEB)
    val Red200 = androidx.compose.ui.graphics.Color(0xFFFFD5D2)
    val Red300 = androidx.compose.ui.graphics.Color(0xFFFD9891)
    val Red400 = androidx.compose.ui.graphics.Color(0xFFF87168)
    val Red500 = androidx.compose.ui.graphics.Color(0xFFF15B50)
    val Red600 = androidx.compose.ui.graphics.Color(0xFFE2483D)
    val Red700 = androidx.compose.ui.graphics.Color(0xFFC9372C)
    val Red800 = androidx.compose.ui.graphics.Color(0xFFAE2E24)
    val Red900 = androidx.compose.ui.graphics.Color(0xFF5D1F1A)
    val Red1000 = androidx.compose.ui.graphics.Color(0xFF42221F)
    /**
     * Neutral0 is pure white, and this ramp darkens toward Neutral1100. Neutral1100's RGB, 091E42,
     * is also the base of every translucent Neutral*A value below.
     */
    val Neutral0 = androidx.compose.ui.graphics.Color(0xFFFFFFFF)
    val Neutral100 = androidx.compose.ui.graphics.Color(0xFFF7F8F9)
    val Neutral200 = androidx.compose.ui.graphics.Color(0xFFF1F2F4)
    val Neutral300 = androidx.compose.ui.graphics.Color(0xFFDCDFE4)
    val Neutral400 = androidx.compose.ui.graphics.Color(0xFFB3B9C4)
    val Neutral500 = androidx.compose.ui.graphics.Color(0xFF8590A2)
    val Neutral600 = androidx.compose.ui.graphics.Color(0xFF758195)
    val Neutral700 = androidx.compose.ui.graphics.Color(0xFF626F86)
    val Neutral800 = androidx.compose.ui.graphics.Color(0xFF44546F)
    val Neutral900 = androidx.compose.ui.graphics.Color(0xFF2C3E5D)
    val Neutral1000 = androidx.compose.ui.graphics.Color(0xFF172B4D)
    val Neutral1100 = androidx.compose.ui.graphics.Color(0xFF091E42)
    /**
     * The dark neutral ramp runs from darkest to lightest: Minus100 is 0x101214 and 1100 is
     * 0xDEE4EA. The 250 and 350 steps sit between their neighbours and have no counterpart in the
     * light ramp.
     */
    val DarkNeutralMinus100 = androidx.compose.ui.graphics.Color(0xFF101214)
    val DarkNeutral0 = androidx.compose.ui.graphics.Color(0xFF161A1D)
    val DarkNeutral100 = androidx.compose.ui.graphics.Color(0xFF1D2125)
    val DarkNeutral200 = androidx.compose.ui.graphics.Color(0xFF22272B)
    val DarkNeutral250 = androidx.compose.ui.graphics.Color(0xFF282E33)
    val DarkNeutral300 = androidx.compose.ui.graphics.Color(0xFF2C333A)
    val DarkNeutral350 = androidx.compose.ui.graphics.Color(0xFF38414A)
    val DarkNeutral400 = androidx.compose.ui.graphics.Color(0xFF454F59)
    val DarkNeutral500 = androidx.compose.ui.graphics.Color(0xFF596773)
    val DarkNeutral600 = androidx.compose.ui.graphics.Color(0xFF738496)
    val DarkNeutral700 = androidx.compose.ui.graphics.Color(0xFF8C9BAB)
    val DarkNeutral800 = androidx.compose.ui.graphics.Color(0xFF9FADBC)
    val DarkNeutral900 = androidx.compose.ui.graphics.Color(0xFFB6C2CF)
    val DarkNeutral1000 = androidx.compose.ui.graphics.Color(0xFFC7D1DB)
    val DarkNeutral1100 = androidx.compose.ui.graphics.Color(0xFFDEE4EA)
    /**
     * These keep RGB 091E42 and vary only alpha. 0x08 is 8/255, about 3% opacity, and 0x7D is
     * 125/255, about 49%. The colour seen on screen depends on what is drawn beneath.
     */
    val Neutral100A = androidx.compose.ui.graphics.Color(0x08091E42)
    val Neutral200A = androidx.compose.ui.graphics.Color(0x0F091E42)
    val Neutral300A = androidx.compose.ui.graphics.Color(0x24091E42)
    val Neutral400A = androidx.compose.ui.graphics.Color(0x4F091E42)
    val Neutral500A = androidx.compose.ui.graphics.Color(0x7D091E42)
    /**
     * Here each translucent step has its own RGB as well as its own alpha. This one is near-black
     * at 0x42, which is 66/255 or about 26% opacity. The steps after it are light tints.
     */
    val DarkNeutralMinus100A = androidx.compose.ui.graphics.Color(0x42030404)
    val DarkNeutral100A = androidx.compose.ui.graphics.Color(0x0ABCD6F0)
    val DarkNeutral200A = androidx.compose.ui.graphics.Color(0x14A1BDD9)
    val DarkNeutral250A = androidx.compose.ui.graphics.Color(0x1AC8E1F9)
    val DarkNeutral300A = androidx.compose.ui.graphics.Color(0x29A6C5E2)
    val DarkNeutral350A = androidx.compose.ui.graphics.Color(0x33C3DEFE)
    val DarkNeutral400A = androidx.compose.ui.graphics.Color(0x47BFDBF8)
    /**
     * 0x80 is 128/255, about 50% opacity, the highest alpha among the dark translucent steps.
     */
    val DarkNeutral500A = androidx.compose.ui.graphics.Color(0x809BB4CA)
    /**
     * Yellow comes after the neutrals in the file but follows the same order as the other hues,
     * 100 lightest to 1000 darkest.
     */
    val Yellow100 = androidx.compose.ui.graphics.Color(0xFFFFF7D6)
    val Yellow200 = androidx.compose.ui.graphics.Color(0xFFF8E6A0)
    val Yellow300 = androidx.compose.ui.graphics.Color(0xFFF5CD47)
    val Yellow400 = androidx.compose.ui.graphics.Color(0xFFE2B203)
    val Yellow500 = androidx.compose.ui.graphics.Color(0xFFCF9F02)
    val Yellow600 = androidx.compose.ui.graphics.Color(0xFFB38600)
    val Yellow700 = androidx.compose.ui.graphics.Color(0xFF946F00)
    val Yellow800 = androidx.compose.ui.graphics.Color(0xFF7F5F01)
    val Yellow900 = androidx.compose.ui.graphics.Color(0xFF533F04)
    val Yellow1000 = androidx.compose.ui.graphics.Color(0xFF332E1B)
}
