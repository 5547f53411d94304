/*
 * Extensions that fill and style TextViews: they turn tel: numbers into links, set text only when
 * it differs, place compound drawables, color priority and status badges from theme attributes,
 * and format owner and date labels. The badge methods tint the background only when it is a
 * GradientDrawable, but they always set the text color and the text. setHtmlSafely converts the
 * HTML and then calls makeLinksClickable, and falls back to plainer text if either step throws.
 */
package com.brinolix.opsgenie.util.extentions

import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.util.ClickableMovementMethod

import java.util.regex.Pattern

fun TextView.makeLinksClickable() {
    // Linkify replaces the text with a Spannable that holds a URL span for each match, and
    // installs LinkMovementMethod when it added links.
    Linkify.addLinks(
        this, Pattern.compile("tel:([0-9,+-;#])*"),
        "tel"
    )
    // This is set after Linkify so that it replaces any movement method Linkify installed.
    movementMethod = ClickableMovementMethod.getInstance()
    linksClickable = true
    // Setting a movement method turns clickable and long-clickable on. For non-selectable text
    // they are switched back off so the view does not claim taps and long presses for itself.
    if (!isTextSelectable) {
        isClickable = false
        isLongClickable = false
    }
}

fun TextView.setTextIfChanged(data: String) {
    // Compares plain strings, so spans are ignored. Identical characters leave an EditText's
    // cursor alone and fire no watchers, but new styling on the same characters is not applied
    // either.
    if (data != text.toString()) {
        text = data
    }
}

fun AppCompatTextView.setDrawableStart(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}

fun AppCompatTextView.setDrawableTop(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0)
}

fun AppCompatTextView.setDrawableEnd(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
}

fun AppCompatTextView.setDrawableBottom(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, resId)
}

fun AppCompatTextView.updateWithPriority(priority: Priority) = with(context) {
    val textColor = getColorFromAttr(priority.colorTextAttr)
    val backgroundColor = getColorFromAttr(priority.colorBackgroundAttr)
    (background as? GradientDrawable)?.setColor(backgroundColor)
    // The text color and text are set even when the background is not a GradientDrawable.
    setTextColor(textColor)
    text = priority.name
}

fun AppCompatTextView.updateWithStatus(status: String) =
    with(context) {
        val colorBackgroundStatusAttr: Int
        val colorStrokeStatusAttr: Int
        val colorTextStatusAttr: Int

        // Matching is case-sensitive: any other value, e.g. "Open" or "", falls back to the closed
        // colors.
        when (status) {
            "closed" -> {
                colorBackgroundStatusAttr = R.attr.colorBackgroundStatusClosed
                colorStrokeStatusAttr = R.attr.colorStrokeStatusClosed
                colorTextStatusAttr = R.attr.colorTextStatusClosed
            }

            "resolved" -> {
                colorBackgroundStatusAttr = R.attr.colorBackgroundStatusResolved
                colorStrokeStatusAttr = R.attr.colorStrokeStatusResolved
                colorTextStatusAttr = R.attr.colorTextStatusResolved
            }

            "open" -> {
                colorBackgroundStatusAttr = R.attr.colorBackgroundStatusOpen
                colorStrokeStatusAttr = R.attr.colorStrokeStatusOpen
                colorTextStatusAttr = R.attr.colorTextStatusOpen
            }

            "acked" -> {
                colorBackgroundStatusAttr = R.attr.colorBackgroundStatusAcked
                colorStrokeStatusAttr = R.attr.colorStrokeStatusAcked
                colorTextStatusAttr = R.attr.colorTextStatusAcked
            }

            else -> {
                colorBackgroundStatusAttr = R.attr.colorBackgroundStatusClosed
                colorStrokeStatusAttr = R.attr.colorStrokeStatusClosed
                colorTextStatusAttr = R.attr.colorTextStatusClosed
            }
        }

        (background as? GradientDrawable)?.let {
            val backgroundColor = getColorFromAttr(colorBackgroundStatusAttr)
            it.setColor(backgroundColor)
            val strokeColor = getColorFromAttr(colorStrokeStatusAttr)
            // The stroke is 2dp converted to whole pixels: a density of 2.75 gives 5.5, which is
            // truncated to 5.
            it.setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    resources.displayMetrics,
                ).toInt(),
                strokeColor,
            )
        }
        val textColor = getColorFromAttr(colorTextStatusAttr)
        setTextColor(textColor)
        // uppercase() does not depend on the locale, so "acked" always shows as ACKED.
        text = status.uppercase()
    }

fun AppCompatTextView.setOwner(ownerName: String?) {
    text = if (ownerName.isNullOrEmpty()) "No Owner" else ownerName
}

fun AppCompatTextView.setOwnerAndDate(
    ownerName: String?,
    date: String?,
) =
    with(context) {
        // Owner "" with date "Mon" gives "Mon, No Owner"; a null or empty date gives only the
        // owner text.
        val ownerTemp = if (ownerName.isNullOrEmpty()) "No Owner" else ownerName
        val result =
            if (date.isNullOrEmpty()) {
                ownerTemp
            } else {
                "$date, $ownerTemp"
            }
        text = result
    }

fun AppCompatTextView.setHtmlSafely(
    html: String,
    interpretTextLinks: Boolean = true,
) {
    try {
        text = html.linkifyHtml(interpretTextLinks)
        makeLinksClickable()
    } catch (e: Exception) {
        // Fall back to the raw text, and to a placeholder if even that fails
        try {
            // This plain assignment shows any HTML tags literally, and a movement method set
            // before the failure may stay on the view.
            text = html
        } catch (e: Exception) {
            text = "------"
        }
    }
}
