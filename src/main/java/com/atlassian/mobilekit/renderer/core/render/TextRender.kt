/*
 * Renders a text content node into an Editable by appending its text and attaching one or more
 * spans for each supported mark. It also rebuilds a content node from spanned text. Listeners come
 * from the Handler when each span is created, so changing a handler property later leaves existing
 * spans unchanged. Base TypeRender.from runs only after every span is attached.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Script
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.ActionMark
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark
import com.atlassian.mobilekit.renderer.core.render.span.UrlMark
import com.atlassian.mobilekit.renderer.nativerenderer.R

class TextRender(renderer: BaseRenderer, private val handler: Handler) : TypeRender(renderer) {

    /**
     * Both listeners are nullable, so link and action spans may be built with no listener.
     */
    interface Handler {
        var onUrlClickListener: OnUrlClickListener?

        var actionMarkListener: ActionMarkListener?
    }

    open class DefaultHandler(
        override var onUrlClickListener: OnUrlClickListener? = null,
        override var actionMarkListener: ActionMarkListener? = null
    ) : Handler

    override fun from(out: Editable, content: Content) {
        // Spans cover the text appended for this content, from the render start to the current end
        fun Any.decorate() = out.setSpan(this, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A null text appends nothing, but its marks are still processed.
        out.append(content.text.orEmpty())

        content.marks?.forEach { mark ->
            when (mark.type) {
                MarkType.STRONG -> StyleMark(Typeface.BOLD).decorate()
                MarkType.EM -> StyleMark(Typeface.ITALIC).decorate()

                // Two spans share one range: the code styling and the theme's body text colour.
                MarkType.CODE -> {
                    CodeMarkSpan(renderer.context).decorate()
                    ForegroundColorSpan(
                        renderer.context.getColorFromAttributes(R.attr.contentCoreTextBody)
                    ).decorate()
                }
                // links handling in SpannableString
                MarkType.LINK -> mark.attrs!!.let { attrs ->
                    val url = attrs["href"].toString()
                    // attrs!! throws if a link has no attributes. A missing href turns into the
                    // string "null", which has no scheme and so gets no span.
                    val uri = Uri.parse(url)
                    if (isValidSchema(uri.scheme)) {
                        UrlMark(url, handler.onUrlClickListener).decorate()
                    }
                }
                MarkType.TEXTCOLOR -> {
                    try {
                        // Color.parseColor takes #RRGGBB, #AARRGGBB or a known colour name. Any
                        // other value, including "null" from a missing attribute, throws
                        // IllegalArgumentException; it is logged and the mark is skipped. Only
                        // that exception is caught.
                        mark.attrs!!["color"].toString().let { intColor ->
                            Color.parseColor(intColor).let { color ->
                                ForegroundColorSpan(color).decorate()
                            }
                        }
                    } catch (iae: IllegalArgumentException) {
                        Sawyer.unsafe.d(TAG, iae, "Unable to parse textcolor")
                    }
                }
                MarkType.UNDERLINE -> UnderlineMark().decorate()
                MarkType.STRIKE -> StrikethroughMark().decorate()
                MarkType.SUBSUP -> {
                    // The size factor stays 1.0 unless Script.from maps the type to SUB or SUP,
                    // which shrinks the text to 0.6 of its size.
                    var script: Script? = null
                    var sizeFactor = 1.0f
                    mark.attrs!!["type"].toString().let { type ->
                        script = Script.from(type)
                        if (script != null) {
                            when (script) {
                                Script.SUB, Script.SUP -> sizeFactor = 0.6f
                                else -> {
                                }
                            }
                        }
                    }

                    // An unmapped type attaches a plain object with a size factor of 1.0, so the
                    // text looks unchanged.
                    val span: Any = when (script) {
                        Script.SUB -> SubscriptSpan()
                        Script.SUP -> SuperscriptSpan()
                        else -> Any()
                    }

                    span.decorate()
                    RelativeSizeSpan(sizeFactor).decorate()
                }
                MarkType.ACTION -> {
                    mark.attrs?.let {
                        // The whole attribute map, converted to a string, is what the action span
                        // receives. A mark without attributes adds nothing.
                        ActionMark(it.toString(), handler.actionMarkListener).decorate()
                    }
                }
                else -> {}
            }
        }
        super.from(out, content)
    }

    private fun isValidSchema(scheme: String?) = !scheme.isNullOrEmpty() && !"file".equals(scheme, ignoreCase = true)

    /**
     * The result's text is the substring's characters. Its marks come only from MarkSpan styles;
     * other character styles passed to applyResult are ignored.
     */
    override fun toContent(substring: Spanned, span: Any?): Content {
        val contentBuilder = Content.richText(substring.toString())
        object : StyleSpanSwitcher<Void>() {

            override fun applyResult(
                spanned: Spanned,
                span: CharacterStyle,
                start: Int,
                end: Int
            ): Void? {
                (span as? MarkSpan)?.appendMarks(contentBuilder)
                // The null return value is unused; the only effect is adding marks to the builder.
                return null
            }
        }.impl(substring)
        // Build runs after impl returns, so every mark has been added by then.
        return contentBuilder.build()
    }

    companion object {
        /**
         * Tag for debug logs written when a text colour fails to parse.
         */
        private const val TAG = "TextRender"
    }
}
