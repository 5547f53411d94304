/*
 * A view sized to the top system window inset and measured at full width. It stores the top inset
 * when insets are applied and always measures to that height, which stays zero until the first
 * insets arrive.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

class OGStatusBarView : View {

    private var statusBarHeight = 0

    constructor(context: Context) : super(context) {
        systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        statusBarHeight = insets.systemWindowInsetTop
        // The top inset is returned as zero, marking it as used by this view, while left, right
        // and bottom pass on unchanged.
        return insets.replaceSystemWindowInsets(
            insets.systemWindowInsetLeft,
            0,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight)
    }
}
