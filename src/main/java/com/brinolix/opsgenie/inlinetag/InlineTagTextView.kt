/*
 * Text view that draws inline tag backgrounds under its text. onDraw translates the canvas by the
 * total padding so that layout coordinates match the content area. It then lets
 * InlineTagDrawHelper paint the backgrounds and restores the canvas. After that, the normal text
 * is drawn on top only if the helper left the text unchanged.
 */
package com.brinolix.opsgenie.inlinetag

import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

open class InlineTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val inlineTagDrawHelper = InlineTagDrawHelper(this)

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (text != null && text is Spannable) {
            val hasSpan = text.getSpans(0, text.length, Any::class.java).isNotEmpty()
            // Any span at all, not just a tag, adds 6px extra line spacing and a 1.2 multiplier,
            // which leaves room for the vertical padding around tags.
            if (hasSpan) setLineSpacing(6f, 1.2f)
        }
        super.setText(text, type)
    }

    override fun onDraw(canvas: Canvas) {
        val text = if (text is Spanned) SpannableString.valueOf(text) else text
        if (text is Spannable && layout != null) {
            val translateX = totalPaddingLeft.toFloat()
            val translateY = totalPaddingTop.toFloat()

            val save = canvas.save()
            canvas.translate(translateX, translateY)
            val ellipsized: Boolean
            try {
                ellipsized = inlineTagDrawHelper.draw(canvas, text, layout, paint)
            } finally {
                // The canvas is restored in finally, so the translation cannot leak into
                // super.onDraw even if the helper throws.
                canvas.restoreToCount(save)
            }
            if (ellipsized) {
                super.onDraw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
    }
}
