/*
 * Builds a TimelineSimpleViewHolder for a parent through the holder's companion create, in
 * (ViewGroup) -> holder form.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

class ReopenedSimpleViewHolderCreator(private val receiver: TimelineSimpleViewHolder.Companion) :
    (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return receiver.create(parent)
    }
}
