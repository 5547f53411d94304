/*
 * Builds the theme's text styles from one AtlasColors instance, in three groups: rendered-content
 * styles, editor styles and code syntax-highlighting spans. The constructor's defaults are
 * evaluated in order, so the renderer argument (passed in or defaulted) exists before the editor
 * default reads it. A custom renderer therefore flows into the editor's defaults unless an editor
 * is also passed. Each group is a data class, so a single style can be swapped with copy() while
 * the rest keep their colour-derived defaults. Values are computed once at construction, so later
 * changes to the colors object are not picked up.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Class containing predefined [TextStyle] objects and [SpanStyle] objects.
 */
class AtlasTextStyles(
    private val colors: AtlasColors,
    /**
     * Object containing text styles for rendered content, such as headings, paragraphs, and other text elements.
     */
    val renderer: Renderer = Renderer(colors),
    // The editor defaults are derived from the renderer passed above.
    val editor: Editor = Editor(renderer, colors),
    val syntax: SyntaxHighlight = SyntaxHighlight(colors),
) {

    /**
     * Full TextStyles for rendered content, each taking its colour from AtlasColors and sharing
     * AtlasTheme.defaultPlatformStyle. Heading sizes step down from 24sp for heading1 to 10sp for
     * heading6. heading6 switches to the textMetadata1 colour and the widest letter spacing,
     * 1.5sp. status is the only style here that sets no colour, so its colour stays unspecified
     * and is left to whatever style it is merged with or the caller supplies. All property
     * defaults are evaluated once, when the Renderer is built.
     */
    data class Renderer(
        private val colors: AtlasColors,
        val paragraphNormal: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            lineHeight = 24.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading1: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.18.sp,
            lineHeight = 32.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading2: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading3: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading4: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.1.sp,
            lineHeight = 24.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading5: TextStyle = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.4.sp,
            lineHeight = 16.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val heading6: TextStyle = TextStyle(
            color = colors.contentColor.textMetadata1,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 1.5.sp,
            lineHeight = 16.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val status: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold, lineHeight = 19.sp, platformStyle = AtlasTheme.defaultPlatformStyle),
        val expandTitle: TextStyle = TextStyle(
            color = colors.renderer.expand.title,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 20.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val blockCardTitle: TextStyle = TextStyle(
            color = colors.contentColor.textCallout,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
        val blockCardBody: TextStyle = TextStyle(
            color = colors.contentColor.textMetadata1,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            platformStyle = AtlasTheme.defaultPlatformStyle,
        ),
    )

    /**
     * Each style starts from a Renderer style and merges an override on top; merge keeps the
     * receiver's values wherever the override leaves a field unspecified. For example, heading6
     * keeps the renderer's Bold weight, 1.5sp letter spacing and 16sp line height, but takes
     * toolbarText as its colour and 11sp instead of 10sp as its size. headingNormal shrinks
     * paragraphNormal from 16sp to 14sp while keeping its 24sp line height. caption keeps
     * paragraphNormal's size and line height and only adds the caption colour and centred
     * alignment. Because copy() on a data class reuses the current property values as its
     * defaults, Editor.copy(renderer = ...) does not recompute these merged styles; a new Editor
     * must be constructed for that.
     */
    data class Editor(
        private val renderer: Renderer,
        private val colors: AtlasColors,
        val headingNormal: TextStyle = renderer.paragraphNormal.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 14.sp,
            ),
        ),
        val heading1: TextStyle = renderer.heading1.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 24.sp,
            ),
        ),
        val heading2: TextStyle = renderer.heading2.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 20.sp,
            ),
        ),
        val heading3: TextStyle = renderer.heading3.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 16.sp,
            ),
        ),
        val heading4: TextStyle = renderer.heading4.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 14.sp,
            ),
        ),
        val heading5: TextStyle = renderer.heading5.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 12.sp,
            ),
        ),
        val heading6: TextStyle = renderer.heading6.merge(
            other = TextStyle(
                color = colors.editor.core.toolbarText,
                fontSize = 11.sp,
            ),
        ),
        val caption: TextStyle = renderer.paragraphNormal.merge(
            other = TextStyle(
                color = colors.editor.core.caption,
                textAlign = TextAlign.Center,
            ),
        ),
    )

    /**
     * SpanStyles for colouring ranges of code inside an AnnotatedString; being spans, they carry
     * no paragraph settings such as line height or alignment. Every entry takes its colour from
     * colors.renderer.code. Only keyword adds a weight (bold) and only comment adds a style
     * (italic); the other entries change colour alone.
     */
    data class SyntaxHighlight(
        private val colors: AtlasColors,
        val keyword: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeKeyword,
            fontWeight = FontWeight.Bold,
        ),
        val string: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeString,
        ),
        val comment: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeComment,
            fontStyle = FontStyle.Italic,
        ),
        val type: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeType,
        ),
        val literal: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeLiteral,
        ),
        val other: SpanStyle = SpanStyle(
            color = colors.renderer.code.themeOther,
        ),
    )
}
