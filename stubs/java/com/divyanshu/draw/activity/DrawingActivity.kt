// Stand-in for com.github.divyanshub024:AndroidDraw (not served): only what this project uses, the drawing screen.
package com.divyanshu.draw.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import java.io.ByteArrayOutputStream

/**
 * A finger-drawing screen. "Done" returns RESULT_OK with the drawing as PNG bytes in the extra
 * "bitmap"; "Clear" wipes it; back cancels.
 */
class DrawingActivity : Activity() {
    private lateinit var drawView: DrawView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawView = DrawView(this)
        val buttons = LinearLayout(this).apply {
            addView(Button(context).apply { text = "Clear"; setOnClickListener { drawView.clear() } })
            addView(Button(context).apply { text = "Done"; setOnClickListener { finishWithDrawing() } })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(drawView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    private fun finishWithDrawing() {
        val bytes = ByteArrayOutputStream().use {
            drawView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
        setResult(RESULT_OK, Intent().putExtra("bitmap", bytes))
        finish()
    }

    private class DrawView(context: Context) : View(context) {
        private val path = Path()
        /**
         * The stroke is always black with a fixed width in this stub, whereas the AndroidDraw
         * screen also lets the user pick the colour and stroke width and undo or redo strokes.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 8f * context.resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        init {
            setBackgroundColor(Color.WHITE)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
                else -> return false
            }
            invalidate()
            return true
        }

        fun clear() {
            path.reset()
            invalidate()
        }

        fun toBitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return bitmap
        }
    }
}
