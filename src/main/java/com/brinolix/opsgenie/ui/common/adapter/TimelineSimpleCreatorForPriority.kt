/*
 * Wraps TimelineSimpleViewHolder's companion create as a function from the parent ViewGroup to a
 * new simple row holder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

internal class TimelineSimpleCreatorForPriority(
    private val companion: TimelineSimpleViewHolder.Companion,
) : Function1<ViewGroup, TimelineSimpleViewHolder> {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return companion.create(parent)
    }
}
