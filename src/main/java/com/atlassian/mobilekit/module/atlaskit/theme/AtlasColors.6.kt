package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * Uses the default deprecation level, a warning, so existing references still compile while new
 * code is pointed to AdsColorTokens.
 */
@Deprecated(
    message = "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens",
)
/**
 * Declares no members of its own and only namespaces the nested palette classes.
 */
interface AtlasColors {

    /**
     * As a data class, two palettes with equal colors compare equal, and copy() can change single
     * fields.
     */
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
        /** The start color of the fading edge gradient. */
        val fadingEdgeGradientStart: Color,
        val link: Color,
        val selectionHandle: Color,
    ) {
        data class Core(
            val dateBackground: Color,
            val dateOverdueBackground: Color,
            val dateOverdueTextColor: Color,
            val unsupportedContentDashedLine: Color,
        )

        data class Code(
            val themeKeyword: Color,
            val themeString: Color,
            val themeComment: Color,
            val themeType: Color,
            val themeLiteral: Color,
            val themeOther: Color,
            /** The hidden (invisible) characters text color of a code block */
            val blockHiddenCharsText: Color,
            /** The hidden (invisible) characters background color of a text within a code block */
            val blockHiddenCharsBackground: Color,
        )
    }

}
