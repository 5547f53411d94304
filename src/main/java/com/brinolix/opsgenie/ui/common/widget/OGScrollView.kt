/*
 * A ScrollView whose every constructor turns off overscroll, so it never shows an overscroll
 * effect at either end of its content.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class OGScrollView : ScrollView {

    constructor(context: Context) : super(context) { overScrollMode = View.OVER_SCROLL_NEVER }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
