/*
 * Adapts the TimelineSimpleViewHolder companion into a (ViewGroup) -> TimelineSimpleViewHolder
 * function that forwards every call to its create method.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

private class ResponderTeamRemovedCreator(
    private val creator: TimelineSimpleViewHolder.Companion
) : (ViewGroup) -> TimelineSimpleViewHolder {

    override fun invoke(viewgroup: ViewGroup) = creator.create(viewgroup)
}
