/*
 * Wraps TimelineSimpleViewHolder.Companion.create as a Function1, so each invoke passes the parent
 * ViewGroup to create and returns its holder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

private class TimelineAdapter38Ref1(
    private val receiver: TimelineSimpleViewHolder.Companion
) : Function1<ViewGroup, TimelineSimpleViewHolder> {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder =
        receiver.create(parent)
}
