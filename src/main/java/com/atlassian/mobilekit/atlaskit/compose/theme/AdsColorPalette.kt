/*
 * Defines one shared set of fixed Compose colors, grouped into ramps where a hue name is followed
 * by a step number. Most ramps run from 100 to 1000, while the neutral and dark neutral ramps go
 * beyond that range at either end. Every value is a hex literal in the 0xAARRGGBB layout that
 * Compose's Color factory reads, so the first two hex digits are the alpha. Most entries have
 * alpha FF and are fully opaque. The entries whose names end in A have lower alpha and show
 * whatever is drawn beneath them.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme

/**
 * Being an object, the palette has exactly one instance, and all of its properties are initialized
 * together the first time any one of them is read.
 */
object AdsColorPalette {
    /**
     * Within each hue ramp a higher step gives a darker color: lime100 is close to white and
     * lime1000 is close to black, and the other hue ramps below follow the same order.
     */
    val lime100 = androidx.compose.ui.graphics.Color(0xFFEFFFD6)
    val lime200 = androidx.compose.ui.graphics.Color(0xFFD3F1A7)
    val lime300 = androidx.compose.ui.graphics.Color(0xFFB3DF72)
    val lime400 = androidx.compose.ui.graphics.Color(0xFF94C748)
    val lime500 = androidx.compose.ui.graphics.Color(0xFF82B536)
    val lime600 = androidx.compose.ui.graphics.Color(0xFF6A9A23)
    val lime700 = androidx.compose.ui.graphics.Color(0xFF5B7F24)
    val lime800 = androidx.compose.ui.graphics.Color(0xFF4C6B1F)
    val lime900 = androidx.compose.ui.graphics.Color(0xFF37471F)
    val lime1000 = androidx.compose.ui.graphics.Color(0xFF28311B)
    val green100 = androidx.compose.ui.graphics.Color(0xFFDCFFF1)
    val green200 = androidx.compose.ui.graphics.Color(0xFFBAF3DB)
    val green300 = androidx.compose.ui.graphics.Color(0xFF7EE2B8)
    val green400 = androidx.compose.ui.graphics.Color(0xFF4BCE97)
    val green500 = androidx.compose.ui.graphics.Color(0xFF2ABB7F)
    val green600 = androidx.compose.ui.graphics.Color(0xFF22A06B)
    val green700 = androidx.compose.ui.graphics.Color(0xFF1F845A)
    val green800 = androidx.compose.ui.graphics.Color(0xFF216E4E)
    val green900 = androidx.compose.ui.graphics.Color(0xFF164B35)
    val green1000 = androidx.compose.ui.graphics.Color(0xFF1C3329)
    val teal100 = androidx.compose.ui.graphics.Color(0xFFE7F9FF)
    val teal200 = androidx.compose.ui.graphics.Color(0xFFC6EDFB)
    val teal300 = androidx.compose.ui.graphics.Color(0xFF9DD9EE)
    val teal400 = androidx.compose.ui.graphics.Color(0xFF6CC3E0)
    val teal500 = androidx.compose.ui.graphics.Color(0xFF42B2D7)
    val teal600 = androidx.compose.ui.graphics.Color(0xFF2898BD)
    val teal700 = androidx.compose.ui.graphics.Color(0xFF227D9B)
    val teal800 = androidx.compose.ui.graphics.Color(0xFF206A83)
    val teal900 = androidx.compose.ui.graphics.Color(0xFF164555)
    val teal1000 = androidx.compose.ui.graphics.Color(0xFF1E3137)
    /**
     * Step numbers are only names. No code links blue500 to blue400 or blue600, so changing one
     * value leaves its neighbours as they are.
     */
    val blue100 = androidx.compose.ui.graphics.Color(0xFFE9F2FF)
    val blue200 = androidx.compose.ui.graphics.Color(0xFFCCE0FF)
    val blue300 = androidx.compose.ui.graphics.Color(0xFF85B8FF)
    val blue400 = androidx.compose.ui.graphics.Color(0xFF579DFF)
    val blue500 = androidx.compose.ui.graphics.Color(0xFF388BFF)
    val blue600 = androidx.compose.ui.graphics.Color(0xFF1D7AFC)
    val blue700 = androidx.compose.ui.graphics.Color(0xFF0C66E4)
    val blue800 = androidx.compose.ui.graphics.Color(0xFF0055CC)
    val blue900 = androidx.compose.ui.graphics.Color(0xFF09326C)
    val blue1000 = androidx.compose.ui.graphics.Color(0xFF1C2B41)
    val orange100 = androidx.compose.ui.graphics.Color(0xFFFFF3EB)
    val orange200 = androidx.compose.ui.graphics.Color(0xFFFEDEC8)
    val orange300 = androidx.compose.ui.graphics.Color(0xFFFEC195)
    val orange400 = androidx.compose.ui.graphics.Color(0xFFFEA362)
    val orange500 = androidx.compose.ui.graphics.Color(0xFFF38A3F)
    val orange600 = androidx.compose.ui.graphics.Color(0xFFE56910)
    val orange700 = androidx.compose.ui.graphics.Color(0xFFC25100)
    val orange800 = androidx.compose.ui.graphics.Color(0xFFA54800)
    val orange900 = androidx.compose.ui.graphics.Color(0xFF702E00)
    val orange1000 = androidx.compose.ui.graphics.Color(0xFF38291E)
    val magenta100 = androidx.compose.ui.graphics.Color(0xFFFFECF8)
    val magenta200 = androidx.compose.ui.graphics.Color(0xFFFDD0EC)
    val magenta300 = androidx.compose.ui.graphics.Color(0xFFF797D2)
    val magenta400 = androidx.compose.ui.graphics.Color(0xFFE774BB)
    val magenta500 = androidx.compose.ui.graphics.Color(0xFFDA62AC)
    val magenta600 = androidx.compose.ui.graphics.Color(0xFFCD519D)
    val magenta700 = androidx.compose.ui.graphics.Color(0xFFAE4787)
    val magenta800 = androidx.compose.ui.graphics.Color(0xFF943D73)
    val magenta900 = androidx.compose.ui.graphics.Color(0xFF50253F)
    val magenta1000 = androidx.compose.ui.graphics.Color(0xFF3D2232)
    val purple100 = androidx.compose.ui.graphics.Color(0xFFF3F0FF)
    val purple200 = androidx.compose.ui.graphics.Color(0xFFDFD8FD)
    val purple300 = androidx.compose.ui.graphics.Color(0xFFB8ACF6)
    val purple400 = androidx.compose.ui.graphics.Color(0xFF9F8FEF)
    val purple500 = androidx.compose.ui.graphics.Color(0xFF8F7EE7)
    val purple600 = androidx.compose.ui.graphics.Color(0xFF8270DB)
    val purple700 = androidx.compose.ui.graphics.Color(0xFF6E5DC6)
    val purple800 = androidx.compose.ui.graphics.Color(0xFF5E4DB2)
    val purple900 = androidx.compose.ui.graphics.Color(0xFF352C63)
    val purple1000 = androidx.compose.ui.graphics.Color(0xFF2B273F)
    val red100 = androidx.compose.ui.graphics.Color(0xFFFFECEB)
    val red200 = androidx.compose.ui.graphics.Color(0xFFFFD5D2)
    val red300 = androidx.compose.ui.graphics.Color(0xFFFD9891)
    val red400 = androidx.compose.ui.graphics.Color(0xFFF87168)
    val red500 = androidx.compose.ui.graphics.Color(0xFFF15B50)
    val red600 = androidx.compose.ui.graphics.Color(0xFFE2483D)
    val red700 = androidx.compose.ui.graphics.Color(0xFFC9372C)
    val red800 = androidx.compose.ui.graphics.Color(0xFFAE2E24)
    val red900 = androidx.compose.ui.graphics.Color(0xFF5D1F1A)
    val red1000 = androidx.compose.ui.graphics.Color(0xFF42221F)
    /**
     * The neutral ramp starts at 0 and ends at 1100, one step beyond the hue ramps. It runs from
     * pure white at 0 to its darkest value at 1100.
     */
    val neutral0 = androidx.compose.ui.graphics.Color(0xFFFFFFFF)
    val neutral100 = androidx.compose.ui.graphics.Color(0xFFF7F8F9)
    val neutral200 = androidx.compose.ui.graphics.Color(0xFFF1F2F4)
    val neutral300 = androidx.compose.ui.graphics.Color(0xFFDCDFE4)
    val neutral400 = androidx.compose.ui.graphics.Color(0xFFB3B9C4)
    val neutral500 = androidx.compose.ui.graphics.Color(0xFF8590A2)
    val neutral600 = androidx.compose.ui.graphics.Color(0xFF758195)
    val neutral700 = androidx.compose.ui.graphics.Color(0xFF626F86)
    val neutral800 = androidx.compose.ui.graphics.Color(0xFF44546F)
    val neutral900 = androidx.compose.ui.graphics.Color(0xFF2C3E5D)
    val neutral1000 = androidx.compose.ui.graphics.Color(0xFF172B4D)
    val neutral1100 = androidx.compose.ui.graphics.Color(0xFF091E42)
    /**
     * The dark neutral ramp runs the other way: lightness rises with the step, from
     * darkNeutralMinus100 near black to darkNeutral1100 near white. It also adds half steps 250
     * and 350, which the light neutral ramp lacks.
     */
    val darkNeutralMinus100 = androidx.compose.ui.graphics.Color(0xFF101214)
    val darkNeutral0 = androidx.compose.ui.graphics.Color(0xFF161A1D)
    val darkNeutral100 = androidx.compose.ui.graphics.Color(0xFF1D2125)
    val darkNeutral200 = androidx.compose.ui.graphics.Color(0xFF22272B)
    val darkNeutral250 = androidx.compose.ui.graphics.Color(0xFF282E33)
    val darkNeutral300 = androidx.compose.ui.graphics.Color(0xFF2C333A)
    val darkNeutral350 = androidx.compose.ui.graphics.Color(0xFF38414A)
    val darkNeutral400 = androidx.compose.ui.graphics.Color(0xFF454F59)
    val darkNeutral500 = androidx.compose.ui.graphics.Color(0xFF596773)
    val darkNeutral600 = androidx.compose.ui.graphics.Color(0xFF738496)
    val darkNeutral700 = androidx.compose.ui.graphics.Color(0xFF8C9BAB)
    val darkNeutral800 = androidx.compose.ui.graphics.Color(0xFF9FADBC)
    val darkNeutral900 = androidx.compose.ui.graphics.Color(0xFFB6C2CF)
    val darkNeutral1000 = androidx.compose.ui.graphics.Color(0xFFC7D1DB)
    val darkNeutral1100 = androidx.compose.ui.graphics.Color(0xFFDEE4EA)
    /**
     * All five light alpha entries reuse the RGB of neutral1100 (091E42) and differ only in the
     * leading alpha byte, which rises with the step. For example, 0x08 is 8/255, about 3 percent
     * opacity, and 0x7D is 125/255, about 49 percent. These literals fit in an Int, so Kotlin
     * picks the Color(Int) overload rather than Color(Long), but both read the same ARGB layout.
     */
    val neutral100A = androidx.compose.ui.graphics.Color(0x08091E42)
    val neutral200A = androidx.compose.ui.graphics.Color(0x0F091E42)
    val neutral300A = androidx.compose.ui.graphics.Color(0x24091E42)
    val neutral400A = androidx.compose.ui.graphics.Color(0x4F091E42)
    val neutral500A = androidx.compose.ui.graphics.Color(0x7D091E42)
    /**
     * This is the only dark alpha entry with a near-black RGB. Its alpha of 0x42 is 66/255, about
     * 26 percent.
     */
    val darkNeutralMinus100A = androidx.compose.ui.graphics.Color(0x42030404)
    /**
     * Unlike the light alpha set, each remaining dark alpha entry has its own RGB as well as its
     * own alpha, so retuning one means editing both parts. Alpha still rises with the step, from
     * 0x0A (about 4 percent) here to 0x80 (about 50 percent) at darkNeutral500A.
     */
    val darkNeutral100A = androidx.compose.ui.graphics.Color(0x0ABCD6F0)
    val darkNeutral200A = androidx.compose.ui.graphics.Color(0x14A1BDD9)
    val darkNeutral250A = androidx.compose.ui.graphics.Color(0x1AC8E1F9)
    val darkNeutral300A = androidx.compose.ui.graphics.Color(0x29A6C5E2)
    val darkNeutral350A = androidx.compose.ui.graphics.Color(0x33C3DEFE)
    val darkNeutral400A = androidx.compose.ui.graphics.Color(0x47BFDBF8)
    val darkNeutral500A = androidx.compose.ui.graphics.Color(0x809BB4CA)
    /**
     * Yellow uses the same 100 to 1000 light-to-dark order as the other hue ramps, even though it
     * is declared last. No value depends on another, so declaration order has no effect on the
     * colors.
     */
    val yellow100 = androidx.compose.ui.graphics.Color(0xFFFFF7D6)
    val yellow200 = androidx.compose.ui.graphics.Color(0xFFF8E6A0)
    val yellow300 = androidx.compose.ui.graphics.Color(0xFFF5CD47)
    val yellow400 = androidx.compose.ui.graphics.Color(0xFFE2B203)
    val yellow500 = androidx.compose.ui.graphics.Color(0xFFCF9F02)
    val yellow600 = androidx.compose.ui.graphics.Color(0xFFB38600)
    val yellow700 = androidx.compose.ui.graphics.Color(0xFF946F00)
    val yellow800 = androidx.compose.ui.graphics.Color(0xFF7F5F01)
    val yellow900 = androidx.compose.ui.graphics.Color(0xFF533F04)
    val yellow1000 = androidx.compose.ui.graphics.Color(0xFF332E1B)
}
