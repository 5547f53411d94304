package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {

    /**
     * Plain value holder; being a data class, two instances with the same colours compare equal.
     */
    data class Share(
        val toolbarBackground: Color,
        val toolbarButton: Color,
        val toolbarButtonDisabled: Color,
        val toolbarTitle: Color,
        val windowBackground: Color,
        val hintText: Color,
        val text: Color
    )

    class Renderer(private val status: Status) {

        /**
         * Each border defaults to its own background colour, so a border is only visible when the
         * caller passes a different value. The unknown status has no border parameter at all.
         */
        data class Status(
            val neutralText: Color,
            val neutralBackground: Color,
            val neutralBackgroundBorder: Color = neutralBackground,
            val purpleText: Color,
            val purpleBackground: Color,
            val purpleBackgroundBorder: Color = purpleBackground,
            val blueText: Color,
            val blueBackground: Color,
            val blueBackgroundBorder: Color = blueBackground,
            val redText: Color,
            val redBackground: Color,
            val redBackgroundBorder: Color = redBackground,
            val yellowText: Color,
            val yellowBackground: Color,
            val yellowBackgroundBorder: Color = yellowBackground,
            val greenText: Color,
            val greenBackground: Color,
            val greenBackgroundBorder: Color = greenBackground,
            val unknownText: Color,
            val unknownBackground: Color,
        )
    }

}
