package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * No level is given, so this defaults to a warning and existing uses still compile.
 */
@Deprecated(
    message = "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens",
)
@Suppress("TooManyFunctions")
interface AtlasColors {

    class Renderer(
        val panel: Panel,
        val expand: Expand,
        val layout: Layout,
    ) {
        /**
         * Each of the five panel kinds has its own background, icon and border color, while one
         * textColor serves all of them.
         */
        data class Panel(
            val normalBackground: Color,
            val successBackground: Color,
            val infoBackground: Color,
            val warningBackground: Color,
            val errorBackground: Color,
            val normalIcon: Color,
            val successIcon: Color,
            val infoIcon: Color,
            val warningIcon: Color,
            val errorIcon: Color,
            val textColor: Color,
            val normalBorder: Color,
            val successBorder: Color,
            val infoBorder: Color,
            val warningBorder: Color,
            val errorBorder: Color,
        )

        data class Expand(
            val title: Color,
            val border: Color,
            val arrow: Color,
        )

        data class Layout(
            val border: Color,
        )

        /**
         * Renderer takes no InlineCard in its constructor, so an InlineCard is never reachable
         * from a Renderer instance.
         */
        data class InlineCard(
            val background: Color,
            val shadow: Color,
        )
    }
}
