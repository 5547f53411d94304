/*
 * Holds a fixed, read-only set of Compose Color constants: a light neutral scale, a dark neutral
 * scale, translucent versions of each, several hue scales and three loose grays. Each literal is a
 * 32-bit ARGB value passed to Color(Long), so the top byte is alpha and 0xFF means fully opaque.
 * The translucent light neutrals are built at runtime by copying N900 with a new alpha. The
 * translucent dark neutrals are written out as literals that reuse DN0's RGB. There is no
 * behaviour or mutable state, and callers only read the properties.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * Every use of this object raises a compiler deprecation warning that names AdsColorPalette as the
 * replacement.
 */
@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette")
public object AtlasColorPalette {

    /**
     * Light neutrals have alpha 0xFF throughout, and each step is darker than the one before it,
     * from white at N0 down to N900.
     */
    public val N0: Color = Color(0xFFFFFFFF)
    public val N10: Color = Color(0xFFFAFBFC)
    public val N20: Color = Color(0xFFF4F5F7)
    public val N30: Color = Color(0xFFEBECF0)
    public val N40: Color = Color(0xFFDFE1E6)
    public val N50: Color = Color(0xFFC1C7D0)
    public val N60: Color = Color(0xFFB3BAC5)
    public val N70: Color = Color(0xFFA5ADBA)
    public val N80: Color = Color(0xFF97A0AF)
    public val N90: Color = Color(0xFF8993A4)
    public val N100: Color = Color(0xFF7A869A)
    public val N200: Color = Color(0xFF6B778C)
    public val N300: Color = Color(0xFF5E6C84)
    public val N400: Color = Color(0xFF505F79)
    public val N500: Color = Color(0xFF42526E)
    public val N600: Color = Color(0xFF344563)
    public val N700: Color = Color(0xFF253858)
    public val N800: Color = Color(0xFF172B4D)
    public val N900: Color = Color(0xFF091E42)

    /**
     * These keep N900's RGB and replace only its alpha, so N50a is N900 at alpha 0.25. They depend
     * on N900 being declared above them: object properties initialize in declaration order, so
     * moving N900 below would make these lines read it before it is set.
     */
    public val N0a: Color = N900.copy(alpha = 0.0f)
    public val N10a: Color = N900.copy(alpha = 0.02f)
    public val N20a: Color = N900.copy(alpha = 0.04f)
    public val N30a: Color = N900.copy(alpha = 0.08f)
    public val N40a: Color = N900.copy(alpha = 0.13f)
    public val N50a: Color = N900.copy(alpha = 0.25f)
    public val N60a: Color = N900.copy(alpha = 0.31f)
    public val N70a: Color = N900.copy(alpha = 0.36f)
    public val N80a: Color = N900.copy(alpha = 0.42f)
    public val N90a: Color = N900.copy(alpha = 0.48f)
    public val N100a: Color = N900.copy(alpha = 0.6f)
    public val N200a: Color = N900.copy(alpha = 0.64f)
    public val N300a: Color = N900.copy(alpha = 0.66f)
    public val N400a: Color = N900.copy(alpha = 0.71f)
    public val N500a: Color = N900.copy(alpha = 0.77f)
    public val N600a: Color = N900.copy(alpha = 0.82f)
    public val N700a: Color = N900.copy(alpha = 0.89f)
    public val N800a: Color = N900.copy(alpha = 0.95f)
    /**
     * Alpha 1.0 makes this identical in value to N900.
     */
    public val N900a: Color = N900.copy(alpha = 1.0f)

    /**
     * Dark neutrals are all opaque and lighten as the number rises, running from DN0, close to
     * black, up to DN900.
     */
    public val DN0: Color = Color(0xFF090A0B)
    public val DN10: Color = Color(0xFF101213)
    public val DN20: Color = Color(0xFF17191C)
    public val DN30: Color = Color(0xFF202328)
    public val DN40: Color = Color(0xFF262B31)
    public val DN50: Color = Color(0xFF2F353D)
    public val DN60: Color = Color(0xFF373F49)
    public val DN70: Color = Color(0xFF3F4855)
    public val DN80: Color = Color(0xFF475262)
    public val DN90: Color = Color(0xFF515F70)
    public val DN100: Color = Color(0xFF5A697C)
    public val DN200: Color = Color(0xFF65758B)
    public val DN300: Color = Color(0xFF718298)
    public val DN400: Color = Color(0xFF8392A5)
    public val DN500: Color = Color(0xFF929FB0)
    public val DN600: Color = Color(0xFFA3AEBD)
    public val DN700: Color = Color(0xFFB5BEC9)
    public val DN800: Color = Color(0xFFC7CED6)
    public val DN900: Color = Color(0xFFD9DDE3)

    /**
     * Unlike the N*a run, these are literals that all share DN0's RGB 0x090A0B and change only the
     * alpha byte. For example, DN50a has alpha 0x5C, which is 92 out of 255, or about 36% opacity.
     * DN0a is fully transparent, and DN900a equals DN0.
     */
    public val DN0a: Color = Color(0x00090A0B)
    public val DN10a: Color = Color(0x0F090A0B)
    public val DN20a: Color = Color(0x24090A0B)
    public val DN30a: Color = Color(0x2E090A0B)
    public val DN40a: Color = Color(0x4A090A0B)
    public val DN50a: Color = Color(0x5C090A0B)
    public val DN60a: Color = Color(0x66090A0B)
    public val DN70a: Color = Color(0x78090A0B)
    public val DN80a: Color = Color(0x87090A0B)
    public val DN90a: Color = Color(0xA1090A0B)
    public val DN100a: Color = Color(0xBA090A0B)
    public val DN200a: Color = Color(0xC7090A0B)
    public val DN300a: Color = Color(0xCF090A0B)
    public val DN400a: Color = Color(0xD9090A0B)
    public val DN500a: Color = Color(0xE3090A0B)
    public val DN600a: Color = Color(0xEB090A0B)
    public val DN700a: Color = Color(0xF2090A0B)
    public val DN800a: Color = Color(0xF7090A0B)
    public val DN900a: Color = Color(0xFF090A0B)

    /**
     * The hue scales are opaque. In each numbered run the lowest number is the lightest, so R50 is
     * the lightest red and R500 the darkest of R50 to R500.
     */
    public val R50: Color = Color(0xFFFFEBE6)
    public val R75: Color = Color(0xFFFFBDAD)
    public val R100: Color = Color(0xFFFF8F73)
    public val R200: Color = Color(0xFFFF7452)
    public val R300: Color = Color(0xFFFF5630)
    public val R400: Color = Color(0xFFDE350B)
    public val R500: Color = Color(0xFFBF2600)
    public val SR600: Color = Color(0xFFF3522B)

    public val Y50: Color = Color(0xFFFFFAE6)
    public val Y75: Color = Color(0xFFFFF0B3)
    public val Y100: Color = Color(0xFFFFE380)
    public val Y200: Color = Color(0xFFFFC400)
    public val Y300: Color = Color(0xFFFFAB00)
    public val Y400: Color = Color(0xFFFF991F)
    public val Y500: Color = Color(0xFFFF8B00)
    /**
     * Y800 and DY100 below hold the same value, 0xFF7F5F01, but as separate properties, so editing
     * one leaves the other unchanged.
     */
    public val Y800: Color = Color(0xFF7F5F01)
    public val SY600: Color = Color(0xFFFFBE0A)
    public val DY75: Color = Color(0xFFFFD138)
    public val DY100: Color = Color(0xFF7F5F01)
    public val DY200: Color = Color(0xFF82641C)
    public val DY800: Color = Color(0xFF3D2E00)

    public val G50: Color = Color(0xFFE3FCEF)
    public val G75: Color = Color(0xFFABF5D1)
    public val G100: Color = Color(0xFF79F2C0)
    public val G200: Color = Color(0xFF57D9A3)
    public val G300: Color = Color(0xFF36B37E)
    public val G400: Color = Color(0xFF00875A)
    public val G500: Color = Color(0xFF006644)
    public val SG600: Color = Color(0xFF23A971)

    public val T50: Color = Color(0xFFE6FCFF)
    public val T75: Color = Color(0xFFB3F5FF)
    public val T100: Color = Color(0xFF79E2F2)
    public val T200: Color = Color(0xFF00C7E5)
    public val T300: Color = Color(0xFF00B8D9)
    public val T400: Color = Color(0xFF00A3BF)
    public val T500: Color = Color(0xFF008DA6)

    public val B50: Color = Color(0xFFDEEBFF)
    public val B75: Color = Color(0xFFB3D4FF)
    public val B100: Color = Color(0xFF4C9AFF)
    public val B200: Color = Color(0xFF2684FF)
    public val B300: Color = Color(0xFF0065FF)
    public val B400: Color = Color(0xFF0052CC)
    public val B500: Color = Color(0xFF0747A6)
    public val B1200: Color = Color(0xFF0B3165)
    /**
     * B1300 has the same value as B1200S further down, SB500 matches B500S, and SB800 matches
     * B800S. Each is its own property, so changing one does not update its twin.
     */
    public val B1300: Color = Color(0xFF0C294F)
    public val SB500: Color = Color(0xFF4794FF)
    public val SB600: Color = Color(0xFF247FFF)
    public val SB800: Color = Color(0xFF0055CC)

    public val P50: Color = Color(0xFFEAE6FF)
    public val P75: Color = Color(0xFFC0B6F2)
    public val P100: Color = Color(0xFF998DD9)
    public val P200: Color = Color(0xFF8777D9)
    public val P300: Color = Color(0xFF6554C0)
    public val P400: Color = Color(0xFF5243AA)
    public val P500: Color = Color(0xFF403294)
    public val SP600: Color = Color(0xFF8B77EE)

    /**
     * This is the only translucent hue: B300's RGB with alpha byte 0x55, which is 85 in decimal
     * and about 33% opacity.
     */
    public val B300_85: Color = Color(0x550065FF)

    /**
     * Each of the six groups that follow begins with an unsuffixed 900 step and then five
     * S-suffixed values numbered from 100 to 1200. They are standalone literals, not derived from
     * the earlier scales.
     */
    public val R900: Color = Color(0xFF601D16)
    public val R100S: Color = Color(0xFFFFEFEB)
    public val R300S: Color = Color(0xFFFFB5A3)
    public val R500S: Color = Color(0xFFFF6B47)
    public val R800S: Color = Color(0xFFC4320E)
    public val R1200S: Color = Color(0xFF441C13)

    public val Y900: Color = Color(0xFF533F04)
    public val Y100S: Color = Color(0xFFFFF3D1)
    public val Y300S: Color = Color(0xFFFFDC7A)
    public val Y500S: Color = Color(0xFFFFC933)
    public val Y800S: Color = Color(0xFFD8A003)
    public val Y1200S: Color = Color(0xFF413001)

    public val G900: Color = Color(0xFF164B35)
    public val G100S: Color = Color(0xFFE3FCF0)
    public val G300S: Color = Color(0xFF95EEC5)
    public val G400S: Color = Color(0xFF60DCA8)
    public val G900S: Color = Color(0xFF086848)
    public val G1200S: Color = Color(0xFF052E21)

    public val B900: Color = Color(0xFF09326C)
    public val B100S: Color = Color(0xFFE5F0FF)
    public val B300S: Color = Color(0xFFA3C9FF)
    public val B500S: Color = Color(0xFF4794FF)
    public val B800S: Color = Color(0xFF0055CC)
    public val B1200S: Color = Color(0xFF0C294F)

    public val P900: Color = Color(0xFF352C63)
    public val P100S: Color = Color(0xFFEEEBFF)
    public val P300S: Color = Color(0xFFCCC3FE)
    public val P500S: Color = Color(0xFFA292F7)
    public val P800S: Color = Color(0xFF5E49CA)
    public val P1200S: Color = Color(0xFF282249)

    public val T900: Color = Color(0xFF1D474C)
    public val T100S: Color = Color(0xFFDBFAFF)
    public val T300S: Color = Color(0xFF78EBFC)
    public val T400S: Color = Color(0xFF3AD6EE)
    public val T900S: Color = Color(0xFF056270)
    public val T1200S: Color = Color(0xFF0B3037)

    /**
     * These three opaque grays belong to no numbered scale and run from darkest, DarkGray, to
     * lightest, LightGray.
     */
    public val DarkGray: Color = Color(0xFF161A1D)
    public val Gray: Color = Color(0xFF2C333A)
    public val LightGray: Color = Color(0xFF5A6977)
}
