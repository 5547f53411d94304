package com.brinolix.opsgenie.inlinetag

import android.text.Layout

/**
 * The top of the line, leaving out the layout's top padding on the first line.
 */
internal fun getLineTopWithoutPadding(layout: Layout, line: Int): Int {
    val lineTop = layout.getLineTop(line)
    return if (line == 0) lineTop - layout.topPadding else lineTop
}

/**
 * The bottom of the glyphs of the line: the line spacing below it and, on the last line, the
 * layout's bottom padding are left out.
 */
internal fun getLineBottomWithoutPadding(layout: Layout, line: Int): Int {
    val bottom = layout.getLineBaseline(line) + layout.getLineDescent(line)
    return if (line == layout.lineCount - 1) bottom - layout.bottomPadding else bottom
}
