/*
 * Paints backgrounds behind annotated text spans before the TextView draws its text. First it
 * looks for any "token" annotation whose span crosses a line break. If it finds one, it rewrites
 * the text through the view's setText and returns false. Otherwise it draws each
 * RoundedCornerAnnotation with a SingleLineRenderer and returns true. The caller uses that result
 * to decide whether to draw the text itself.
 */
package com.brinolix.opsgenie.inlinetag

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Annotation
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.widget.TextView

class InlineTagDrawHelper(val textView: TextView) {
    fun draw(canvas: Canvas, text: Spannable, layout: Layout, paint: Paint): Boolean {
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        // A token annotation that wraps over more than one line
        val multiLine = annotations.find {
            if (it.value == "token") {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)

                val startLine = layout.getLineForOffset(spanStart)
                val endLine = layout.getLineForOffset(spanEnd)

                startLine != endLine
            } else {
                false
            }
        }

        // Rounded backgrounds are drawn only when no token wraps. Any wrapping token forces a text
        // rewrite, so backgrounds drawn against the current layout would be out of date.
        val roundedAnnotationsContainerRemoved = multiLine == null

        annotations.forEach { annotation ->
            val spanStart = text.getSpanStart(annotation)
            val spanEnd = text.getSpanEnd(annotation)

            if (annotation.value == "token") {
                val startLine = layout.getLineForOffset(spanStart)
                val lineStart = layout.getLineStart(startLine)
                val endLine = layout.getLineForOffset(spanEnd)

                // Only the first wrapping token is handled. The early return below leaves the
                // remaining annotations for the next draw pass, after the new text has been laid
                // out.
                if (endLine > startLine) {
                    // If the token starts after the start of its line, a newline inserted before
                    // it moves the whole token down to the next line.
                    val spannableStringBuilder: SpannableStringBuilder = if (
                        spanStart > lineStart && spanStart != 0
                    ) {
                        // In this case the annotation should be on the next line in the span.
                        SpannableStringBuilder(text).insert(spanStart, "\n")
                    } else {
                        // In this case the annotation is too large and there is nothing we can
                        // do about it here except to ellipsize the text to fit on one line
                        val name = text.toString().substring(spanStart, spanEnd)
                        val correctedName =
                            TextUtils.ellipsize(
                                name,
                                paint as TextPaint,
                                layout.width.toFloat(),
                                TextUtils.TruncateAt.END
                            )
                        val ellipsized = correctedName.toString()
                        // For example, a 20-character name that ellipsizes to 11 characters gives
                        // len 7. The span then keeps its first 7 characters, then "…", then its
                        // final character.
                        val len = (ellipsized.length - 4).coerceAtLeast(0) // Ellipsizing does not handle this well...
                        SpannableStringBuilder(text).also { builder ->
                            builder.replace(spanStart + len, spanEnd - 1, "…")
                        }
                    }

                    // This goes back through InlineTagTextView.setText, which relays the text out.
                    // Returning false tells onDraw not to draw the stale layout.
                    textView.setText(
                        SpannableString.valueOf(spannableStringBuilder),
                        TextView.BufferType.SPANNABLE
                    )

                    return false
                }

            } else if (annotation is RoundedCornerAnnotation && roundedAnnotationsContainerRemoved) {
                val startLine = layout.getLineForOffset(spanStart)
                val endLine = layout.getLineForOffset(spanEnd)

                // Paragraph direction is 1 for left-to-right text and -1 for right-to-left text.
                // In left-to-right text this moves the start 1px left and the end 1px right, which
                // widens the background by one pixel on each side.
                val startBaseScoreStart =
                    layout.getPrimaryHorizontal(spanStart) + layout.getParagraphDirection(startLine) * -1
                val endBaseScoreEnd =
                    layout.getPrimaryHorizontal(spanEnd) + layout.getParagraphDirection(endLine)

                val renderer = SingleLineRenderer(
                    horizontalPadding = annotation.horizontalPadding,
                    verticalPadding = annotation.verticalPadding,
                    drawable = annotation.drawable
                )

                renderer.draw(
                    canvas,
                    layout,
                    startLine,
                    endLine,
                    startBaseScoreStart.toInt(),
                    endBaseScoreEnd.toInt()
                )
            }
        }

        // True means the text was left unchanged, so the caller should draw it normally on top of
        // the backgrounds.
        return true
    }

}
