/*
 * Extension functions that each attach one span to a SpannableString over a character range and
 * return the same string, so calls can be chained, e.g.
 * SpannableString(s).typeface(tf).textColor(c, 0, 4). Most of them default the range to the whole
 * text, while underline, roundedBackground and drawable require it. Every span uses
 * SPAN_EXCLUSIVE_EXCLUSIVE. setSpan throws IndexOutOfBoundsException when the range is reversed or
 * runs past the length.
 */
package com.brinolix.opsgenie.util.extentions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.ColorInt

import com.brinolix.opsgenie.inlinetag.RoundedCornerAnnotation
import com.brinolix.opsgenie.inlinetag.TokenAnnotation
import com.brinolix.opsgenie.util.span.LineHeightSpan
import com.brinolix.opsgenie.util.span.RoundedBackgroundSpan
import com.brinolix.opsgenie.util.span.TypefaceSpan
import com.brinolix.opsgenie.util.span.VerticalImageSpan

fun SpannableString.typeface(
    typeface: Typeface,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        TypefaceSpan(typeface),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.textColor(
    @ColorInt color: Int,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.textSize(
    textSizeInSp: Int,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    // The true flag makes AbsoluteSizeSpan read the value as dp and scale it by screen density.
    setSpan(
        AbsoluteSizeSpan(textSizeInSp, true),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.relativeTextSize(
    proportion: Float,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    // RelativeSizeSpan multiplies the surrounding text size, so 1.5f on 14sp text draws that range
    // at 21sp.
    setSpan(
        RelativeSizeSpan(proportion),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.underline(
    startIndex: Int,
    endIndex: Int,
) = this.apply {
    setSpan(
        UnderlineSpan(),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.strike(
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        StrikethroughSpan(),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.lineHeight(
    lineHeight: Int,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        LineHeightSpan(lineHeight),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.click(
    onClick: () -> Unit,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    // The anonymous ClickableSpan forwards taps to onClick. It only fires when the TextView has a
    // movement method that dispatches span clicks, such as the one makeLinksClickable installs.
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.invoke()
            // Overriding without calling super skips ClickableSpan's default link color and
            // underline, so the range keeps the surrounding text color and is never underlined.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        },
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.roundedCorner(
    drawable: Drawable,
    horizontalPadding: Int = 2,
    verticalPadding: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        RoundedCornerAnnotation(
            horizontalPadding,
            verticalPadding,
            drawable,
        ),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.token(
    startIndex: Int = 0,
    endIndex: Int = this.length,
) = this.apply {
    setSpan(
        TokenAnnotation(),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun SpannableString.roundedBackground(
    context: Context,
    startIndex: Int,
    endIndex: Int,
    paddingX: Float,
    paddingY: Float,
    cornerRadius: Float,
    backgroundColor: Int
) = this.apply {
    setSpan(
        RoundedBackgroundSpan(context, paddingX, paddingY, cornerRadius, backgroundColor),
        startIndex,
        endIndex,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.drawable(
    drawable: Drawable,
    startIndex: Int,
    endIndex: Int
) = this.apply {
    // The intrinsic size becomes the bounds before the span takes the drawable; a drawable with no
    // intrinsic size reports -1, giving bounds of (0, 0, -1, -1).
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    // setBounds changes the drawable object itself, so a drawable instance shared elsewhere gets
    // these bounds there too.
    drawable.setBounds(0, 0, width, height)
    setSpan(VerticalImageSpan(drawable), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
}
