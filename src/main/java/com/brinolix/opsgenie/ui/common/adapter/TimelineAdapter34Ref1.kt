/*
 * Wraps TimelineAlertViewHolder.Companion.create as a Function1, so each invoke passes the parent
 * ViewGroup to create and returns its holder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder

private class TimelineAdapter34Ref1(
    private val receiver: TimelineAlertViewHolder.Companion
) : Function1<ViewGroup, TimelineAlertViewHolder> {
    override fun invoke(parent: ViewGroup): TimelineAlertViewHolder =
        receiver.create(parent)
}
