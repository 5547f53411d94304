package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {

    /**
     * Global and Container share background, text and buttonUp slots; only Global adds secondary
     * and contrast backgrounds, and only Container adds a divider.
     */
    data class Navigation(
        val global: Global,
        val container: Container,
    ) {
        data class Global(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val backgroundSecondary: Color,
            val backgroundContrast: Color
        )

        data class Container(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val divider: Color
        )
    }

    /**
     * Text, fill and border colors each come as a default, selected and pressed trio.
     */
    data class Reactions(
        val pickerBackground: Color,
        val placeholderBackground: Color,

        val buttonColor: Color,
        val textColor: Color,
        val textColorSelected: Color,
        val textColorPressed: Color,
        val fillColor: Color,
        val fillColorSelected: Color,
        val fillColorPressed: Color,
        val rippleColor: Color,
        val borderColor: Color,
        val borderColorSelected: Color,
        val borderColorPressed: Color
    )

    data class Renderer(
        val core: Core,
        val code: Code,
        val panel: Panel,
        val expand: Expand,
        val layout: Layout,
        val status: Status,
        val inlineCard: InlineCard,

        val blockQuoteText: Color,
        val blockQuoteVerticalLine: Color,
        val header6Text: Color,
        val fadingEdgeGradientStart: Color,
    )
}
