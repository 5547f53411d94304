/*
 * Renders a status content node as its uppercased text, wrapped in a StatusLozenge span colored
 * from the node's color attribute.
 */
package com.atlassian.mobilekit.module.status

import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

import java.util.Locale

class StatusRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        // Uppercasing follows the device's default locale, so letter mapping can differ between
        // locales.
        val text = Content.getAttrAsString(content, "text").uppercase(Locale.getDefault())
        out.append(text)
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        // When the renderer has no context, no span is added and the appended text stays unstyled.
        renderer.context?.let {
            out.setSpan(
                StatusLozenge(
                    it,
                    mapColor(Content.getAttrAsString(content, "color"))
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Linear search over StatusColor by adfName; any string that matches none falls back to
     * NEUTRAL.
     */
    private fun mapColor(color: String): StatusColor {
        StatusColor.values().forEach {
            if (it.adfName == color) return it
        }
        return StatusColor.NEUTRAL
    }
}
