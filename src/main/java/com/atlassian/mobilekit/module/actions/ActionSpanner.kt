/*
 * Attaches a checkable action span to a text range: apply builds an analytics tracker for the
 * item, creates an ActionSpan with its starting checked and enabled state and listener, sets it
 * over start..end, then adds padding.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import android.text.Spanned

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.service.ActionParam

internal class ActionSpanner(
    private val actionCheckedListener: OnActionCheckedListener?,
    private val analyticsContextProvider: AnalyticsContextProvider? = null
) : BaseSpanner(verticalMarginInDp = R.dimen.plate_padding_medium) {
    fun apply(
        context: Context,
        actionParam: ActionParam,
        spannable: Spannable,
        start: Int,
        end: Int,
        enabled: Boolean,
        defaultCheckedState: ActionState?,
        actionListContext: ActionDecisionListContext?
    ) {
        val tracker = AnalyticsTrackerFactory(analyticsContextProvider)
            .createAnalyticsTracker(UserContext.DOCUMENT, actionParam, actionListContext)
        // Only ActionState.DONE starts the span checked; a null or any other state leaves it
        // unchecked.
        val checked = defaultCheckedState == ActionState.DONE

        // isChecked is set before the listener is attached, so this first setChecked call updates
        // the icon state without notifying actionCheckedListener.
        val span = ActionSpan(context, actionParam, tracker).apply {
            isChecked = checked
            isEnabled = enabled
            onActionCheckedListener = actionCheckedListener
        }

        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // add padding around the span
        applyPadding(context, spannable, start, end)
    }
}
