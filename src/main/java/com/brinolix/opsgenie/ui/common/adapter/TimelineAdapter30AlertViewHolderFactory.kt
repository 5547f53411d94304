/*
 * Creates the row view holder for alert-disassociated timeline entries by passing the parent group
 * to TimelineAlertViewHolder.create.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder

internal class TimelineAdapter30AlertViewHolderFactory :
    (ViewGroup) -> TimelineAlertViewHolder {
    override fun invoke(parent: ViewGroup): TimelineAlertViewHolder =
        TimelineAlertViewHolder.create(parent)
}
