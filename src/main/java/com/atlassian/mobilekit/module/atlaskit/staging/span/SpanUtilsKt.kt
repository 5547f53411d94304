/*
 * Finds the first span of a given class at the character nearest a touch point, returning null
 * when the text is not Spannable or there is no layout yet.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView

object SpanUtilsKt {
    @JvmStatic fun <T> getSpanForEventNoBounds(
        target: TextView,
        event: MotionEvent,
        spanClass: Class<T>
    ): T? =
        (target.text as? Spannable)?.let { spannable ->
            target.layout?.let { layout ->
                val x = event.x - target.totalPaddingLeft + target.scrollX
                // Removes padding and adds scroll to get layout coordinates.
                val y = event.y - target.totalPaddingTop + target.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)

                spannable.getSpans(offset, offset, spanClass).firstOrNull()
            }
        }
}
