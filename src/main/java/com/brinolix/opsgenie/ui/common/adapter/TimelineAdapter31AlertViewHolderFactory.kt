/*
 * Creates the row view holder for responder alert-acknowledged entries by passing the parent group
 * to TimelineAlertViewHolder.create.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder

internal class TimelineAdapter31AlertViewHolderFactory :
    (ViewGroup) -> TimelineAlertViewHolder {
    override fun invoke(parent: ViewGroup): TimelineAlertViewHolder =
        TimelineAlertViewHolder.create(parent)
}
