/*
 * Subclasses SecureEditText and adds no behaviour: each of its three constructors passes its
 * arguments unchanged to the matching superclass constructor.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

class OGEditText : SecureEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
