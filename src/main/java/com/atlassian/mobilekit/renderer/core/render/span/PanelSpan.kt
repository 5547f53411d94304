/*
 * Builds the plate for a panel block. The background and icon drawables are chosen by panel type
 * before the PlateSpan constructor runs, and drawing then picks a text color from how light the
 * panel is. Built-in panel types use resource drawables tinted from theme attributes. Custom
 * panels parse their own color string and may use an emoji drawable as the icon, falling back to
 * the info panel's look when either is unavailable.
 */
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
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.ErrorPanel
import com.atlassian.mobilekit.module.editor.content.InfoPanel
import com.atlassian.mobilekit.module.editor.content.NotePanel
import com.atlassian.mobilekit.module.editor.content.SuccessPanel
import com.atlassian.mobilekit.module.editor.content.WarningPanel

class PanelSpan(private val context: Context, private val panel: Panel, emojiGetter: EmojiGetter?) :
    PlateSpan(
        context,
        background(context, panel),
        icon(context, panel, emojiGetter),
        0
    ) {

    /**
     * After the plate is drawn, leaves p set to a text color: the themed panel text color for
     * light or built-in panels, and N0 for dark custom panels.
     */
    override fun drawBackground(canvas: Canvas, p: Paint, text: CharSequence, padding: Int) {
        super.drawBackground(canvas, p, text, padding)

        // Every non-custom panel counts as light, and so does any custom color that fails to
        // parse.
        val lightColor = (panel as? CustomPanel)?.let {
            try {
                // isLight weights red, green and blue by 299, 587 and 114 per mille. Grey 0x808080
                // scores 128 and is light, while pure blue scores 29 and is dark.
                isLight(Color.parseColor(it.panelColor))
            } catch (e: Throwable) {
                true
            }
        } ?: true

        if (lightColor) {
            p.color = context.getColorFromAttributes(R.attr.rendererPanelTextColor)
        } else {
            p.color = context.getColor(R.color.N0)
        }
    }

    companion object {
        const val TAG = "PanelSpan"
    }
}

/**
 * Each built-in type gets its own icon tinted from a theme attribute. If getDrawable returns null,
 * tinting is skipped and null is returned.
 */
internal fun icon(context: Context, panel: Panel, emojiGetter: EmojiGetter?): Drawable? = when (panel) {
    is NotePanel -> context.getDrawable(R.drawable.ic_note_icon)?.apply {
        setTint(context.getColorFromAttributes(R.attr.rendererPanelNormalIcon))
    }
    is SuccessPanel -> context.getDrawable(R.drawable.ic_success_icon)?.apply {
        setTint(context.getColorFromAttributes(R.attr.rendererPanelSuccessIcon))
    }
    is ErrorPanel -> context.getDrawable(R.drawable.ic_error_icon)?.apply {
        setTint(context.getColorFromAttributes(R.attr.rendererPanelErrorIcon))
    }
    is WarningPanel -> context.getDrawable(R.drawable.ic_warning_icon)?.apply {
        setTint(context.getColorFromAttributes(R.attr.rendererPanelWarningIcon))
    }
    is InfoPanel -> infoPanelIcon(context)
    // Custom panels fall back to the info icon when no emoji drawable is available
    is CustomPanel -> emojiGetter?.getDrawable(panel.panelIcon) ?: infoPanelIcon(context)
}

private fun infoPanelIcon(context: Context): Drawable? =
    context.getDrawable(R.drawable.ic_info_icon)?.apply {
        setTint(context.getColorFromAttributes(R.attr.rendererPanelInfoIcon))
    }

/**
 * Custom panels get a rounded rectangle filled with the parsed panel color, using the shared
 * rectangle radius. The failure path logs the color string it could not parse.
 */
internal fun background(context: Context, panel: Panel): Drawable? = when (panel) {
    is NotePanel -> context.getDrawable(R.drawable.panel_note_bg)
    is SuccessPanel -> context.getDrawable(R.drawable.panel_success_bg)
    is ErrorPanel -> context.getDrawable(R.drawable.panel_error_bg)
    is WarningPanel -> context.getDrawable(R.drawable.panel_warn_bg)
    is InfoPanel -> context.getDrawable(R.drawable.panel_info_bg)
    is CustomPanel -> runCatching {
        val radius = context.getDimenPixels(R.dimen.rectangle_radius)
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
            setColor(Color.parseColor(panel.panelColor))
        }
    }.getOrElse { e ->
        // Invalid custom colors fall back to the info panel background
        Sawyer.safe.wtf("PanelSpan", e, "Unalbe to parse ${panel.panelColor} color")
        context.getDrawable(R.drawable.panel_info_bg)
    }
}

// Perceived brightness of the color on a 0..255 scale
internal fun isLight(color: Int): Boolean =
    (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 >= 128
