/*
 * A Painter that draws nothing and reports zero intrinsic size, for when nothing should render.
 */
package com.atlassian.mobilekit.glideextensions.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object NoOpPainter : Painter() {
    override val intrinsicSize: Size = Size.Zero

    override fun DrawScope.onDraw() {
    }
}
