/*
 * Adapts the TimelineAlertViewHolder companion into a plain (ViewGroup) -> TimelineAlertViewHolder
 * function that forwards every call to its create method.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder

private class AlertViewHolderCreator(
    private val creator: TimelineAlertViewHolder.Companion
) : (ViewGroup) -> TimelineAlertViewHolder {

    override fun invoke(viewGroup: ViewGroup) = creator.create(viewGroup)
}
