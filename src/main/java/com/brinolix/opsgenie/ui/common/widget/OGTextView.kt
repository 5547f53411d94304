/*
 * A SecureTextView subclass that only forwards the three standard view constructors and adds no
 * behavior, left open so other views can extend it.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

open class OGTextView : SecureTextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
