package com.atlassian.mobilekit.atlaskit.compose.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Like rememberDrawablePainter, but a drawable that fails to draw (for example a recycled bitmap)
 * draws nothing instead of crashing the composition.
 */
@Composable
internal fun rememberSafeDrawablePainter(drawable: Drawable?): Painter {
    val painter = rememberDrawablePainter(drawable)
    return remember(painter) { SafePainter(painter) }
}

private class SafePainter(private val painter: Painter) : Painter() {
    override val intrinsicSize get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        try {
            with(painter) { draw(size) }
        } catch (e: RuntimeException) {
            // Nothing is drawn for this frame.
        }
    }
}
