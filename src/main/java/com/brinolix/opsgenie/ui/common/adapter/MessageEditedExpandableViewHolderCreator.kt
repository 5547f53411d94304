/*
 * Creates a TimelineExpandableViewHolder for a parent by delegating to the holder's companion
 * create, as a (ViewGroup) -> holder function.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder

class MessageEditedExpandableViewHolderCreator(private val receiver: TimelineExpandableViewHolder.Companion) :
    (ViewGroup) -> TimelineExpandableViewHolder {
    override fun invoke(parent: ViewGroup): TimelineExpandableViewHolder {
        return receiver.create(parent)
    }
}
