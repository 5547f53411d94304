package com.atlassian.mobilekit.svgextensions

import android.graphics.Bitmap
import android.graphics.Canvas
import com.caverock.androidsvg.SVG

/* Renders the provided SVG to a canvas backed by the bitmap that was provided */
fun SVG.renderToBitmap(bitmap: Bitmap) {
  val canvas = Canvas(bitmap)
  // The document size is set to the bitmap size, so the SVG scales to fill the bitmap and is
  // painted over its existing pixels.
  this.setDocumentHeight(bitmap.height.toFloat())
  this.setDocumentWidth(bitmap.width.toFloat())
  this.renderToCanvas(canvas)
}
