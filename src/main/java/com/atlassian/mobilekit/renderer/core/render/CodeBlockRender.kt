/*
 * Renders a code block: after the parent paragraph handling, it sets a plate span and a monospace
 * typeface over the block's content range and starts syntax highlighting with ComputeLexems.
 * Highlighting runs synchronously when the content carries an IsInsideTableCellMarker, and
 * otherwise on the Handler's coroutine scope with the default dispatcher. Colours come from
 * getCodeTheme, which reads theme attributes and can be overridden.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.TypefaceSpan

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.syntaxhighlighting.CodeTheme
import com.atlassian.mobilekit.fabric.syntaxhighlighting.ComputeLexems
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.CodeBlockPlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class CodeBlockRender(
    renderConfig: BaseRenderer,
    private val handler: Handler,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : ParagraphRender(renderConfig) {
    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        // True when the content metadata holds an IsInsideTableCellMarker; this selects the
        // synchronous branch below.
        val containsLangMarker = Content.getMetadata(content, IsInsideTableCellMarker::class.java) != null
        // Falls back to DEFAULT_LANG when attrs are null or have no language entry.
        val lang = content.attrs?.get("language") as String? ?: DEFAULT_LANG
        val contentStart = contentStart
        val contentEnd = contentEnd
        // The code text is copied here as a fixed string for the lexer; for example, contentStart
        // 4 and contentEnd 9 give the five characters at indices 4 to 8.
        val contentString = out.toString().substring(contentStart, contentEnd)

        if (containsLangMarker) {
            // Inside table cells the lexems are computed synchronously
            ComputeLexems(lang, out, this.contentStart, getCodeTheme(renderer.context), contentString).execute()
        } else {
            handler.coroutineScope.launch(dispatcherProvider.default) {
                ComputeLexems(
                    lang,
                    out,
                    this@CodeBlockRender.contentStart,
                    getCodeTheme(renderer.context),
                    contentString
                ).execute()
            }
        }

        // Line count for the plate span: a first child with text "a\nb" gives 2, and a missing
        // child or missing text gives 0.
        val size = content.content?.firstOrNull()?.text?.lines()?.size ?: 0
        out.setSpan(CodeBlockPlateSpan(renderer.context, size), contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(TypefaceSpan("monospace"), contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Maps keyword, string, comment, type, literal and other tokens to theme colours; only
     * keywords are bold and only comments are italic.
     */
    open fun getCodeTheme(context: Context) =
        CodeTheme(
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeKeyword), Typeface.BOLD),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeString), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeComment), Typeface.ITALIC),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeType), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeLiteral), Typeface.NORMAL),
            CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeOther), Typeface.NORMAL)
    )

    companion object {
        private const val DEFAULT_LANG = "java"
    }

    /**
     * Supplies the scope that owns background highlighting jobs, so cancelling that scope stops
     * lexing that is still pending.
     */
    interface Handler {
        val coroutineScope: CoroutineScope
    }

    class DefaultHandler(override val coroutineScope: CoroutineScope) : Handler
}
