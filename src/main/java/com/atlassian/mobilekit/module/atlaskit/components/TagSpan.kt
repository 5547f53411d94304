/*
 * Draws a single tag in place of the characters a span covers: a background from the appearance,
 * an optional start drawable, and the tag's own text. Colours, sizes and the background are
 * resolved once in init from resources and the theme, and a focused tag gets a stroke on its
 * background. getSize reports the width from measureText plus two border widths, and draw lays out
 * the background, drawable and text from the same padding and margins, moving the drawable after
 * the text in RTL. Assigning startDrawable calls refreshListener, because the tag's width depends
 * on whether a drawable is set.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.style.ReplacementSpan
import android.util.LayoutDirection
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Represents a tag element with its text and attributes
 * that is displayed in a [TagView].
 *
 * @param tagText text of the tag
 * @param tagId ID of the tag
 * @param isFocused if the tag is focused
 * @param appearance the tag appearance
 * @param shape the tag shape
 */
open class TagSpan @JvmOverloads constructor(
    context: Context,
    tagText: String,
    tagId: String,
    isFocused: Boolean = false,
    appearance: TagView.Appearance = TagView.Appearance.standard,
    shape: BaseAppearance.Shape = BaseAppearance.Shape(10f)
) : ReplacementSpan() {
    private val tagText: String
    val tagId: String
    private val isFocused: Boolean
    private val bgRect: Rect
    private val isRtl: Boolean
    private val borderColorSelected: Int
    private val textColor: Int
    private val borderWidth: Int
    private val horizontalMargin: Int
    private val horizontalPadding: Int
    private val bottomPadding: Int
    private val tagHeight: Int
    private val fixedTextSize: Float
    private val startDrawableSize: Int
    private val startDrawablePadding: Int
    private val tagBackground: GradientDrawable
    /**
     * Called with this span each time startDrawable is assigned, so the owner can measure and draw
     * again.
     */
    var refreshListener: ((TagSpan) -> Unit)? = null

    var startDrawable: Drawable? = null
        set(value) {
            field = value
            refreshListener?.invoke(this)
        }

    init {
        this.tagText = tagText
        this.tagId = tagId
        this.isFocused = isFocused
        bgRect = Rect()
        val resources = context.resources
        val configuration = resources.configuration
        // Layout direction is read once at construction; later configuration changes do not update
        // it.
        isRtl = configuration.layoutDirection == LayoutDirection.RTL
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.tagSelectedBorderColor, value, true)
        // With resolveRefs true, value.data is taken as the resolved colour int.
        borderColorSelected = value.data
        textColor = ResourcesCompat.getColor(resources, appearance.textColor, context.theme)
        borderWidth = resources.getDimensionPixelSize(R.dimen.ak_tag_focused_border_width)
        horizontalMargin = resources.getDimensionPixelSize(R.dimen.ak_tag_span_horizontal_margin)
        horizontalPadding = resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding)
        bottomPadding = resources.getDimensionPixelSize(R.dimen.ak_tag_bottom_padding)
        tagHeight = resources.getDimensionPixelSize(R.dimen.ak_tag_height)
        fixedTextSize = resources.getDimension(R.dimen.ak_base_appearance_text_view_text_size)
        startDrawableSize = resources.getDimensionPixelSize(R.dimen.ak_tag_start_drawable_size)
        startDrawablePadding = resources.getDimensionPixelSize(R.dimen.ak_tag_start_padding)

        tagBackground = appearance.createBackground(context, shape)
        if (isFocused) {
            // Only focused tags get a stroke; draw offsets unfocused tags by borderWidth instead.
            tagBackground.setStroke(borderWidth, borderColorSelected)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Forcing the fixed text size makes the width independent of the surrounding text's size;
        // draw sets the same size.
        paint.textSize = fixedTextSize
        // The covered characters (text, start, end) are ignored; only tagText is measured.
        val measureText: Float = measureText(paint, tagText, 0, tagText.length)
        // Example: 50px of text, padding 8, margin 4, no drawable, border 2 gives 50 + (8+4)*2 =
        // 74, then 74 + 4 = 78.
        return Math.round(measureText) + borderWidth * 2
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
        var y = y
        // Draw bg rect
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = fixedTextSize
        val textWidth = paint.measureText(tagText, 0, tagText.length).toInt()
        val startDrawableSpace: Int =
            if (startDrawable != null) startDrawableSize + startDrawablePadding else 0

        // On the first line (top 0) the baseline is lifted by borderWidth.
        if (top == 0) {
            y -= borderWidth
        }

        // An unfocused rect starts borderWidth further in; a focused one starts at the margin and
        // is grown below.
        val left: Int = x.toInt() + horizontalMargin + (if (isFocused) 0 else borderWidth)
        val rectTop: Int = top + (if (isFocused) 0 else borderWidth)
        // Width is text plus padding on both sides plus drawable space, with one extra borderWidth
        // when focused.
        val rectRight =
            left + textWidth + horizontalPadding * 2 +
                (if (isFocused) borderWidth else 0) + startDrawableSpace
        // A focused tag is two border widths taller than tagHeight.
        val rectBottom: Int =
            rectTop + tagHeight + (if (isFocused) borderWidth * 2 else 0)

        // Rect's indexed set assigns left, top, right and bottom together.
        bgRect[left, rectTop, rectRight] = rectBottom
        tagBackground.setBounds(bgRect)
        tagBackground.draw(canvas)

        if (startDrawable != null) {
            // In RTL the drawable sits after the text; in LTR x1 is 0. Example: RTL, unfocused,
            // padding 8, text 50, drawable padding 4, border 2 gives x1 = 8+50+4+2 = 64.
            val x1 =
                if (isRtl) horizontalPadding + textWidth + startDrawablePadding +
                    (
                        if (isFocused) {
                            0
                        } else {
                            borderWidth
                        }
                    ) else 0
            val left2: Int = x.toInt() + horizontalMargin + borderWidth +
                startDrawablePadding +
                x1
            // The drawable's top uses borderWidth whether or not the tag is focused.
            val rectTop2: Int = top + borderWidth + startDrawablePadding
            startDrawable!!.setBounds(
                left2,
                rectTop2,
                left2 + startDrawableSize,
                rectTop2 + startDrawableSize
            )
            startDrawable!!.draw(canvas)
        }

        // Draw text
        val textX =
            x + horizontalPadding + horizontalMargin +
                borderWidth +
                (if (isRtl) 0 else startDrawableSpace)
        // Uses the baseline after any first-line lift.
        val canvasY = y.toFloat()
        canvas.drawText(tagText, 0, tagText.length, textX, canvasY, paint)
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        val startDrawableSpace: Int =
            if (startDrawable != null) startDrawableSize + startDrawablePadding else 0
        // Both margins count in the width, though the background begins after only the left
        // margin.
        return (paint.measureText(text, start, end) + (horizontalPadding + horizontalMargin) * 2.0f) + startDrawableSpace
    }
}
