/*
 * Painter that draws nothing and reports no intrinsic size, so any layout using it sizes it from
 * its constraints alone.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal object EmptyPainter : Painter() {
  override val intrinsicSize: Size
    get() = Size.Unspecified

  override fun DrawScope.onDraw() {
  }
}
