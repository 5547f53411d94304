/*
 * Builds a TimelineSimpleViewHolder for the given parent by passing it straight to the companion
 * create; it keeps no state.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

internal class ChatChannelCreatedViewHolderCreator : (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return TimelineSimpleViewHolder.create(parent)
    }
}
