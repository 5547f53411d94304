/*
 * Forces every line it spans to exactly lineHeight pixels by rewriting the font metrics, clipping
 * them when the font is taller and padding them evenly when it is shorter.
 */
package com.brinolix.opsgenie.util.span

import android.graphics.Paint
import kotlin.math.ceil
import kotlin.math.floor

class LineHeightSpan(private val lineHeight: Int) : android.text.style.LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        // Descent alone exceeds the height, so the line runs from baseline 0 to lineHeight.
        if (fm.descent > lineHeight) {
            fm.descent = Math.min(lineHeight, fm.descent)
            fm.bottom = fm.descent
            fm.ascent = 0
            fm.top = fm.ascent
        } else if (fm.descent - fm.ascent > lineHeight) {//first measuring ascent to descent then ascent to bottom
            fm.bottom = fm.descent
            fm.ascent = -lineHeight + fm.descent
            fm.top = fm.ascent
        } else if (fm.bottom - fm.ascent > lineHeight) {
            fm.top = fm.ascent
            fm.bottom = fm.ascent + lineHeight
        } else if (fm.bottom - fm.top > lineHeight) {
            fm.top = fm.bottom - lineHeight
        } else {
            // E.g. lineHeight 20, top -8, bottom 3: space 9, top becomes -13 (ceil 4.5), bottom 7
            // (floor 4.5).
            val spaceToAdd = lineHeight - (fm.bottom - fm.top)
            fm.top -= ceil(spaceToAdd / 2f).toInt()
            fm.bottom += floor(spaceToAdd / 2f).toInt()
            fm.ascent = fm.top
            fm.descent = fm.bottom
        }
    }

}
