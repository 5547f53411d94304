/*
 * Renders a media file node as its id text carrying a clickable span, and hands clicks to a
 * filmstrip listener that can be set on the handler after construction.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Editable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class MediaFileRender internal constructor(renderer: BaseRenderer, private val handler: Handler) : TypeRender(renderer) {

    interface Handler {
        var filmstripItemListener: FilmstripItemListener?
    }

    class DefaultHandler(
            override var filmstripItemListener: FilmstripItemListener? = null
    ) : Handler

    /**
     * The span is set after super.end, over the start and end range that TypeRender holds.
     */
    override fun end(out: Editable, content: Content) {
        val id: String = if (content.attrs != null) content.attrs?.get("id").toString() else ""
        out.append(id)
        super.end(out, content)
        out.setSpan(MediaFileSpan(id), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The id becomes the span's URL, so a click opens a single FileLocator built from it at
     * position 0; nothing happens while the listener is null.
     */
    private inner class MediaFileSpan(id: String) : URLSpan(id) {
        override fun onClick(widget: View) {
            handler.filmstripItemListener?.openFiles(listOf(FileLocator(url)), 0)
        }
    }
}
