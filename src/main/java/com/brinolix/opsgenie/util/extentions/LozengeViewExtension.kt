/*
 * Styles the on-call lozenge from one flag that selects text color, label and background together.
 */
package com.brinolix.opsgenie.util.extentions

import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr

fun LozengeView.updateWithOnCall(onCall: Boolean) {
    // Colors come from theme attributes, so they follow the active theme.
    setTextColor(
        if (onCall) {
            context.getColorFromAttr(R.attr.colorTextNavigationOncall)
        } else {
            context.getColorFromAttr(R.attr.colorTextNavigationNotOncall)
        }
    )
    text = context.getString(if (onCall) R.string.you_are_on_call else R.string.you_are_not_on_call)
    // All three branches key on the same flag and must change together to keep color, text and
    // background consistent.
    background = ContextCompat.getDrawable(
        context, if (onCall) {
            R.drawable.bg_nav_on_call
        } else {
            R.drawable.bg_nav_not_on_call
        }
    )
}
