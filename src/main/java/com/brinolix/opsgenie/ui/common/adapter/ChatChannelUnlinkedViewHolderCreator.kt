/*
 * Returns a new TimelineSimpleViewHolder for the parent by delegating to the companion create,
 * with nothing else set up.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

internal class ChatChannelUnlinkedViewHolderCreator : (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return TimelineSimpleViewHolder.create(parent)
    }
}
