/*
 * Renders an image node as its src text overlaid with a VerticallyAlignedImageSpan that shows a
 * drawable. The drawable comes from the Handler's image getter, or from its default drawable when
 * the getter is absent or returns null. DefaultHandler makes the platform delete icon that
 * default.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.span.VerticallyAlignedImageSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class ImageRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {
    interface Handler {
        val imageGetter: Html.ImageGetter?
        val defaultDrawable: Drawable?
    }

    class DefaultHandler(
        context: Context,
        override val imageGetter: Html.ImageGetter?,
        override val defaultDrawable: Drawable? = context.getDrawable(
            android.R.drawable.ic_delete
        )
    ) : Handler

    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        val src = getSource(content)
        // Fall back to the default drawable when there is no getter or it yields nothing
        val drawable = handler.imageGetter?.getDrawable(src)
            ?: handler.defaultDrawable!!.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }

        out.append(src)
        // Runs from start to out.length, so the span covers the appended src.
        out.setSpan(
            getImageSpan(src, drawable),
            start,
            out.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun getImageSpan(
        src: String,
        drawable: Drawable
    ): VerticallyAlignedImageSpan {
        return VerticallyAlignedImageSpan(drawable, src)
    }

    private fun getSource(content: Content): String {
        // Throws on null attrs, and a missing src becomes the text "null".
        return content.attrs!!["src"].toString()
    }
}
