package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener

/**
 * A URLSpan that can hand clicks to an app listener and write its URL back into ADF as a link
 * mark.
 */
class UrlMark internal constructor(url: String, private val onUrlClickListener: OnUrlClickListener?) : URLSpan(url), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        // The span's URL is stored as the href attribute of a LINK mark.
        textBuilder.withMark(MarkType.LINK, "href", url)
    }

    override fun onClick(widget: View) {
        // Delegate to the given OnUrlClickListener if there is one, else fall back to the default handling
        if (onUrlClickListener != null)
            onUrlClickListener.onUrlClicked(url)
        else
            super.onClick(widget)
    }
}
