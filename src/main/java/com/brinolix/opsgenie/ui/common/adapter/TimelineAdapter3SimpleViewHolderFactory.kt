/*
 * Creates the simple row view holder for incident-resolved entries by passing the parent group to
 * TimelineSimpleViewHolder.create.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

internal class TimelineAdapter3SimpleViewHolderFactory :
    (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder =
        TimelineSimpleViewHolder.create(parent)
}
