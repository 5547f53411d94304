package com.atlassian.mobilekit.module.emoji

/**
 * The range checks below are inclusive and cover single code points only. Sequences such as flags
 * or ZWJ joins must be judged by looking at neighbouring CodePoints. Equality includes start and
 * end, so the same character at different positions compares unequal.
 */
data class CodePoint(
    /**
     * integer of code point
     */
    val codePoint: Int,
    /**
     * start index of code point in the string
     */
    val start: Int,
    /**
     * end index of code point in the string
     */
    val end: Int
) {

    /**
     * check inside code point is an emoji or not
     * please check EmojiUtils.isEmoji() for more info
     *
     * @return Boolean status of check result
     */
    val isEmoji: Boolean
        get() = codePoint.isEmoji()

    /**
     * check inside code point is an emoji skin variation
     * Fitzpatrick scale (⋅ 1f3fb - 1f3ff)
     * Supported skin tones => (Light to Dark)
     * U+1F3FB EMOJI MODIFIER FITZPATRICK TYPE-1-2
     * U+1F3FC EMOJI MODIFIER FITZPATRICK TYPE-3
     * U+1F3FD EMOJI MODIFIER FITZPATRICK TYPE-4
     * U+1F3FE EMOJI MODIFIER FITZPATRICK TYPE-5
     * U+1F3FF EMOJI MODIFIER FITZPATRICK TYPE-6
     *
     * @return Boolean status of check result
     */
    val isSkinVariation: Boolean
        get() = codePoint in 127995..127999

    /**
     * check inside code point is a zero width joiner or not
     *
     * @return Boolean status of check result
     */
    val isZeroWidthJoiner: Boolean
        get() = codePoint == 8205

    /**
     * check inside code point is a variation selector or not
     *
     * @return Boolean status of check result
     */
    val isVariationSelector: Boolean
        get() = codePoint in 65024..65039

    /**
     * check inside code point is a regional indicator symbol or not
     * (U+1F1E6 - U+1F1FF)
     *
     * @return Boolean status of check result
     */
    val isRegionalIndicatorSymbol: Boolean
        get() = codePoint in 127462..127487

    /**
     * check inside code point is a waving black flag or not
     * (U+1F3F4)
     *
     * @return Boolean status of check result
     */
    val isWavingBlackFlag: Boolean
        get() = codePoint == 127988

    /**
     * check inside code point is a tag_unicode character or not
     * (U+E0020 - U+E007F)
     *
     * @return Boolean status of check result
     */
    val isTagUnicode: Boolean
        get() = codePoint in 917536..917631

    /**
     * returns codepoint of String in Hex format
     *
     * @return String code point in hex format
     */
    fun toHex(): String {
        // Lowercase base-16 with no padding or "U+" prefix. For example, 127995 gives "1f3fb" and
        // 8205 gives "200d".
        return Integer.toString(codePoint, 16)
    }

    /**
     * Printing or interpolating a CodePoint shows only the hex value, not the start and end
     * indices of the data class.
     */
    override fun toString(): String {
        return toHex()
    }
}
