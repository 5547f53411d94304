/*
 * Creates the row view holder for alert-associated timeline entries by passing the parent group
 * straight to TimelineAlertViewHolder.create.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder

internal class TimelineAdapter29AlertViewHolderFactory :
    (ViewGroup) -> TimelineAlertViewHolder {
    override fun invoke(parent: ViewGroup): TimelineAlertViewHolder =
        TimelineAlertViewHolder.create(parent)
}
