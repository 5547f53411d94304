/*
 * Draws a span's text inside a filled, optionally bordered rounded pill that replaces normal text
 * rendering. Colours and shape settings are read once from a LozengeConfig at construction, so
 * later theme changes are not picked up. getSize reserves the width and widens the line metrics by
 * the padding. draw then paints the background, border and inset text using the same width
 * formula, and leaves the rectangle in bgRect for getLatestBounds.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import com.atlassian.mobilekit.androidextensions.dpToPx
import kotlin.math.min

/**
 * Displays a box with rounded corner with a solid color background in front of the text. Supports
 * normal and pressed states.
 *
 * @param context the context to get the colours from
 */
abstract class LozengeSpan(
    context: Context,
    config: LozengeConfig
) : ReplacementSpan(), UpdateAppearance, ClickableSpan, BoundedSpan, MaximumWidthSpan {

    /**
     * Builds an anonymous config from fixed colours and keeps the interface defaults for radius,
     * typeface and MIDDLE truncation; a borderColor of 0 is a fully transparent colour int.
     */
    @JvmOverloads
    constructor(
        context: Context,
        bgColor: Int,
        bgColorPressed: Int,
        textColor: Int,
        borderColor: Int = 0
    ) : this(
        context,
        object : LozengeConfig {
            override fun getBackgroundColor(context: Context): Int = bgColor
            override fun getBackgroundPressedColor(context: Context): Int = bgColorPressed
            override fun getTextColor(context: Context): Int = textColor
            override fun getBorderColor(context: Context): Int = borderColor
        }
    )

    private val bgColor = config.getBackgroundColor(context)
    private val bgColorPressed = config.getBackgroundPressedColor(context)
    protected val textColor = config.getTextColor(context)
    private val borderColor = config.getBorderColor(context)
    private val radiusRatio = config.radiusRatio()
    private val effectiveRadiusFactor = config.effectiveRadiusFactor()
    private val typeface = config.typeface()
    /**
     * Null when truncation is NONE, which turns ellipsizing off in draw.
     */
    private val truncation = mapTruncation(config.truncationBehaviour())

    /**
     * Reused on every draw, so getLatestBounds hands out this same instance holding the last drawn
     * position.
     */
    private val bgRect: RectF = RectF()
    private val paddingPx = context.dpToPx(PADDING_DP)

    private var isPressed = false
    /**
     * Defaults to Int.MAX_VALUE, so until setMaximumWidth is called, width is effectively
     * unlimited.
     */
    private var maxWidthProvider: () -> Int = { Int.MAX_VALUE }

    private fun mapTruncation(truncationBehaviour: LozengeConfig.TruncationBehaviour) =
        when (truncationBehaviour) {
            LozengeConfig.TruncationBehaviour.START -> TextUtils.TruncateAt.START
            LozengeConfig.TruncationBehaviour.MIDDLE -> TextUtils.TruncateAt.MIDDLE
            LozengeConfig.TruncationBehaviour.END -> TextUtils.TruncateAt.END
            else -> null
        }

    /*
     * Position the background from the font's top to its descent plus padding around the baseline `y`,
     * and from `x` to `x + length` (text width plus the rounded ends).
     * The text is ellipsized to fit the maximum width when truncation is enabled.
     */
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
        // Mutates the paint passed in; typeface, style and colour are not restored afterwards.
        paint.typeface = typeface

        val fontMetrics = paint.fontMetrics
        // Example: top -40, descent 10 and 3px padding give textBottom 13, height 53 and, with
        // ratio 0.5, radius 26.5.
        val textBottom = fontMetrics.descent + paddingPx
        val actualHeight = textBottom - fontMetrics.top

        val radius = actualHeight * radiusRatio

        // Available width excludes x and both insets: max 500, x 20, radius 26.5 and factor 0.7
        // leave 442.9; the cast relies on the layout passing a TextPaint.
        val truncatedText = truncation?.let {
            TextUtils.ellipsize(
                text.toString().substring(start, end),
                paint as TextPaint,
                maxWidthProvider() - x - radius * effectiveRadiusFactor * 2,
                it
            ).toString()
        } ?: text.toString().substring(start, end)

        // Measured on the possibly shortened text, so the pill can be narrower than the width
        // getSize reserved.
        val lozengeTextLength = measureText(paint, truncatedText, 0, truncatedText.length)

        // Spans from the font top above the baseline to descent plus padding below it; the extra
        // ascent padding from getSize stays as empty space.
        bgRect.set(
            x, /* left */
            y + fontMetrics.top, /* top */
            x + lozengeTextLength, /* right */
            y + textBottom /* bottom */
        )

        // Draw lozenge rect
        paint.apply {
            color = if (isPressed) bgColorPressed else bgColor
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(bgRect, radius, radius, paint)

        // Border is only drawn when it differs from the background and the line has a bottom
        val lineIsLessThanFullTextHeight = bottom != 0
        if (borderColor != bgColor && lineIsLessThanFullTextHeight) {
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            canvas.drawRoundRect(bgRect, radius, radius, paint)
        }

        // Draw the text inset by the rounded start of the lozenge
        paint.apply {
            style = Paint.Style.FILL
            color = textColor
        }
        // Starts the text radius times factor in from the left edge, e.g. 18.55px for radius 26.5,
        // matching the inset measureText adds on each side.
        canvas.drawText(truncatedText, x + radius * effectiveRadiusFactor, y.toFloat(), paint)
    }

    override fun setPressed(isPressed: Boolean) {
        this.isPressed = isPressed
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is null when only the width is wanted; otherwise the line grows by the padding above
        // and below so the pill fits.
        if (fm != null) {
            paint.getFontMetricsInt(fm)
            fm.ascent -= paddingPx
            fm.descent += paddingPx
            fm.bottom += paddingPx
        }

        // Caps the rounded full width at the provider's value, which draw's ellipsizing then has
        // to fit into.
        return min(
            Math.round(measureText(paint, text, start, end)),
            maxWidthProvider()
        )
    }

    override fun setMaximumWidth(maxWidthProvider: () -> Int) {
        this.maxWidthProvider = maxWidthProvider
    }

    private fun measureText(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Float =
        paint.run {
            // Uses the same padded height as draw, then adds one inset per side, e.g. 2*0.7*26.5 =
            // 37.1px plus the raw text width.
            val height = fontMetrics.run {
                descent + paddingPx - top
            }

            (height * radiusRatio).run {
                2 * effectiveRadiusFactor * this + measureText(text, start, end)
            }
        }

    override fun getLatestBounds(): RectF = bgRect

    companion object {
        protected const val PADDING_DP = 3f
    }
}
