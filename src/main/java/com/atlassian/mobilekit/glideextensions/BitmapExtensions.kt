/*
 * Bitmap helpers that draw into a bitmap taken from Glide's BitmapPool and return it. Both paint
 * through a clamped BitmapShader, so the output shape is set by what is drawn.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

fun Bitmap.circleCrop(bitmapPool: BitmapPool, strokeWidth: Float = 0F, strokePaint: Paint = Paint()): Bitmap {
    val size = Math.min(width, height)
    // The crop is the centred square: a 300x200 bitmap gives size 200, x 50 and y 0, so the shader
    // shifts 50 pixels left.
    val x = (width - size) / 2
    val y = (height - size) / 2

    val result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(result)
    val paint = Paint()
    val shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    if (x != 0 || y != 0) {
        val matrix = Matrix()
        matrix.setTranslate(-x.toFloat(), -y.toFloat())
        shader.setLocalMatrix(matrix)
    }
    paint.shader = shader
    paint.isAntiAlias = true

    val r = size / 2f
    canvas.drawCircle(r, r, r, paint)
    if (strokeWidth > 0) {
        canvas.drawCircle(r, r, r - (strokeWidth / 2), strokePaint)
    }
    return result
}

fun Bitmap.scaleAndRoundCorners(bitmapPool: BitmapPool, outWidth: Int, outHeight: Int, radius: Int): Bitmap {
    val matrix = Matrix()
    matrix.setRectToRect(
            RectF(0F, 0F, outWidth.toFloat(), outHeight.toFloat()),
            RectF(0F, 0F, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER)
    // Fitting the output into the source with CENTER and then inverting yields a centre crop. For
    // a 200x100 source and 100x100 output, the fit is scale 1 with x offset 50, and the inverse
    // shifts the source 50 pixels left.
    matrix.invert(matrix)

    val result = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    paint.shader.setLocalMatrix(matrix)

    canvas.drawRoundRect(
            RectF(0F, 0F, outWidth.toFloat(), outHeight.toFloat()),
            radius.toFloat(), radius.toFloat(), paint)

    return result
}
