/*
 * A Toolbar that shows its title in its own centered, single-line TextView rather than the default
 * title. Both setTitle overloads and setTitleTextColor write to that TextView. getTitleTextView
 * creates it and adds it as a child on first use, so the first title or color call is what puts it
 * into the layout.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.applyDimension
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr

class OGToolbar : Toolbar {

    private var centeredTitleTextView: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr)

    override fun setTitle(@StringRes resId: Int) {
        val textBuilder = resources.getString(resId)
        // Assigning the title property goes through the overridden setTitle(CharSequence), so a
        // resource title also lands in the centered view.
        title = textBuilder
    }

    override fun setTitle(title: CharSequence?) {
        getTitleTextView().text = title
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        getTitleTextView().setTextColor(color)
    }

    /**
     * Builds the title view lazily and caches it, so later calls return the same instance without
     * adding another child.
     */
    fun getTitleTextView(): TextView {
        if (centeredTitleTextView == null) {
            centeredTitleTextView = TextView(context).apply {
                maxLines = 1
                gravity = Gravity.CENTER
                setBackgroundColor(Color.TRANSPARENT)
                ellipsize = TextUtils.TruncateAt.END
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                setTextColor(context.getColorFromAttr(R.attr.colorTextToolbarTitle))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                compoundDrawablePadding = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
                layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.CENTER
                    // The 24dp side margins are converted to pixels for the current density, for
                    // example 48 pixels on each side at a density of 2.0.
                    it.leftMargin = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
                    it.rightMargin = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
                }
                addView(this)
            }
        }
        return centeredTitleTextView as TextView
    }
}
