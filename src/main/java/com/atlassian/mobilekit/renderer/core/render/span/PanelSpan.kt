package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.editor.content.CustomPanel
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class PanelSpan(private val context: Context, private val panel: Panel, emojiGetter: EmojiGetter) :
    PlateSpan(
        context,
        background(context, panel),
        icon(context, panel, emojiGetter),
        0
    ) {

    /**
     * After the plate is drawn, the paint colour is set for the panel's text. The body text colour
     * is used unless a custom panel's colour counts as dark.
     */
    override fun drawBackground(canvas: Canvas, p: Paint, text: CharSequence, padding: Int) {
        super.drawBackground(canvas, p, text, padding)

        // Non-custom panels, and colours that fail to parse, count as light.
        val lightColor = (panel as? CustomPanel)?.let {
            try {
                isLight(Color.parseColor(it.panelColor))
            } catch (e: Throwable) {
                true
            }
        } ?: true

        if (lightColor) {
            p.color = getColorFromAttributes(context, R.attr.rendererPanelTextColor)
        } else {
            p.color = context.getColor(R.color.N0)
        }
    }

    companion object {
        const val TAG = "PanelSpan"
    }
}
