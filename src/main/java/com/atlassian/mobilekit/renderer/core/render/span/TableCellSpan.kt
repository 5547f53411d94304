/*
 * Draws one table cell as a replacement span: a background fill, a border and the cell text from a
 * StaticLayout inset by the configured padding. getSize reports the cell width and stretches the
 * line's font metrics to the cell height. It also records a text padding that draw uses to extend
 * the background over rows the cell overflows into. If drawing the text throws, a centered
 * unsupported-content placeholder is drawn instead.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import androidx.core.graphics.withTranslation
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.core.render.TableRenderConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.abs
import kotlin.math.max

class TableCellSpan(
        val context: Context, val cellContentData: CharSequence,
        val start: Int,
        val end: Int,
        var width: Int,
        var height: Int,
        private val isHeader: Boolean,
        private val lastRow: Boolean,
        private val firstColumn: Boolean,
        private val config: TableRenderConfig,
        private val cellBackground: Int,
        var overflowHeightOffset: Float = 0F,
        var overflowRows: Int = 0,
) : ReplacementSpan(), UpdateAppearance {

    private val bgRect = RectF()
    /**
     * Copies the content into a SpannableString only when it is not one already.
     */
    private val cellContent = if (cellContentData is SpannableString) cellContentData else SpannableString(cellContentData)
    /**
     * Set by getSize from the adjusted metrics and read by getExtraHeight; stays 0 until getSize
     * gets non-null metrics.
     */
    private var textPadding: Int = 0

    private val borderPaint = Paint().apply {
        color = config.borderColor
        style = Paint.Style.STROKE
        strokeWidth = config.borderStrokeWidth
    }

    private val textPaint = TextPaint().apply {
        color = if (isHeader) config.headerTextColor else config.bodyTextColor
        isFakeBoldText = if (isHeader) {
            config.isHeaderBold
        } else {
            config.isBodyBold
        }
        style = Paint.Style.FILL
        textSize = config.textSize
        isAntiAlias = true
    }

    private fun createStaticLayout(
        text: SpannableString,
        start: Int,
        end: Int,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        maxLines: Int = Int.MAX_VALUE
    ): StaticLayout =
        StaticLayout.Builder.obtain(text, start, end, textPaint, (width - config.cellPaddingStart * 2).toInt())
            .setEllipsize(TextUtils.TruncateAt.END)
            .setAlignment(alignment)
            .setMaxLines(maxLines)
            .build()

    /**
     * Built once on first use, by draw or measure, with the width at that moment; later width
     * changes do not re-wrap it.
     */
    private val layout: StaticLayout by lazy {
        createStaticLayout(cellContent, start, end)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.run {
            paint.getFontMetricsInt(this)
            // Makes ascent to descent span exactly the cell height, e.g. ascent -20 and height 100
            // give descent 80.
            descent = height + ascent
            if (lastRow) {
                // The last row also moves bottom, e.g. height 100, ascent -20 and top -24 give
                // bottom 96.
                bottom = height - ascent + top
            }
            // With the usual negative ascent this equals the cell height, since descent is now
            // height plus ascent.
            textPadding = descent + abs(ascent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        bgRect.set(
            x,
            top.toFloat(),
            x + width,
            bottom + getExtraHeight(overflowHeightOffset, overflowRows)
        )

        paint.color = cellBackground
        paint.style = Paint.Style.FILL
        canvas.drawRect(bgRect, paint)

        // Runs after the fill so the border sits on top; it also shifts bgRect, which the
        // placeholder then reuses.
        drawCellBorder(canvas)

        try {
            canvas.withTranslation(x + config.cellPaddingStart, top + config.cellPaddingTop.toFloat()) {
                layout.draw(this)
            }
        } catch (e: Exception) {
            // Any exception from building or drawing the layout is logged and the placeholder
            // takes the text's place.
            Sawyer.safe.e("TableCellSpan", e, "Unable to render cell content")
            drawUnsupportedContent(top, bottom, canvas, x)
        }
    }

    private fun drawUnsupportedContent(
        top: Int,
        bottom: Int,
        canvas: Canvas,
        x: Float,
    ) {

        bgRect.set(
            bgRect.left + (config.cellPaddingStart / 2),
            top.toFloat() + config.cellPaddingTop,
            bgRect.right - (config.cellPaddingStart / 2),
            bottom + getExtraHeight(overflowHeightOffset, overflowRows) - config.cellPaddingTop
        )

        unsupportedContent.span.drawBackground(canvas, bgRect)
        canvas.withTranslation(x + config.cellPaddingStart, top.toFloat() + config.cellPaddingTop) {
            unsupportedContent.layout.draw(this)
        }
    }

    private fun drawCellBorder(canvas: Canvas) {
        // Only the first column's left edge and the header's top edge move inward, each by a
        // quarter stroke width.
        if (firstColumn) bgRect.left += config.borderStrokeWidth / 4
        if (isHeader) bgRect.top += config.borderStrokeWidth / 4
        canvas.drawRect(bgRect, borderPaint)
    }

    private val unsupportedContent = object {
        private val text = context.getString(R.string.editor_unsupported_content)
        val span = UnsupportedContentSpan(context, text)
        val layout by lazy {
            val spannableString = SpannableString(text)
            val startLayout =
                createStaticLayout(
                    spannableString,
                    0,
                    spannableString.length,
                    Layout.Alignment.ALIGN_CENTER
                )
            // When the centered text is taller than the cell, it is rebuilt as a single ellipsized
            // line.
            return@lazy if (startLayout.height > height) {
                // If we don't have enough size for the text, try to construct a shorter layout.
                createStaticLayout(
                    spannableString,
                    0,
                    spannableString.length,
                    alignment = Layout.Alignment.ALIGN_CENTER,
                    maxLines = 1
                )
            } else {
                startLayout
            }
        }
    }

    fun measure(): Pair<Int, Int> {
        var biggestLineWidth = 0f
        repeat(layout.lineCount) {
            biggestLineWidth = max(biggestLineWidth, layout.getLineWidth(it))
        }

        // Widest line plus start padding on both sides, e.g. 150.6 and padding 12 give 174; height
        // excludes padding.
        return Pair((biggestLineWidth + config.cellPaddingStart * 2).toInt(), layout.height)
    }

    /**
     * Extra height added below the cell for the rows it overflows into.
     */
    private fun getExtraHeight(baseHeight: Float, overflowRows: Int): Float {
        // Offset plus text padding and top padding once per overflowed row, e.g. offset 10, text
        // padding 100, top padding 8 and 2 rows give 226.
        return overflowHeightOffset + ((textPadding + config.cellPaddingTop) * overflowRows)
    }
}
