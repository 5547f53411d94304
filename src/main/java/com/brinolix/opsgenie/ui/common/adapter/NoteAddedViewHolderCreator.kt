/*
 * Returns a fresh TimelineExpandableViewHolder for the parent through the companion create, with
 * no further setup here.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder

internal class NoteAddedViewHolderCreator : (ViewGroup) -> TimelineExpandableViewHolder {
    override fun invoke(parent: ViewGroup): TimelineExpandableViewHolder {
        return TimelineExpandableViewHolder.create(parent)
    }
}
