/*
 * Presents TimelineCustomUserEntryViewHolder.Companion.create as a Function1; each invoke forwards
 * the parent ViewGroup and returns the holder create builds. The trailing comma changes nothing.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineCustomUserEntryViewHolder

private class TimelineAdapter37Ref1(
    private val receiver: TimelineCustomUserEntryViewHolder.Companion
) : Function1<ViewGroup, TimelineCustomUserEntryViewHolder> {
    override fun invoke(parent: ViewGroup): TimelineCustomUserEntryViewHolder =
        receiver.create(
            parent,
        )
}
