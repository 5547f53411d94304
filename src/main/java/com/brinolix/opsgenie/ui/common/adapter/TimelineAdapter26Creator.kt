/*
 * Creates the row holder for this entry type by delegating to TimelineSimpleViewHolder.create with
 * the parent; it keeps no state.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

internal class TimelineAdapter26Creator : (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return TimelineSimpleViewHolder.create(parent)
    }
}
