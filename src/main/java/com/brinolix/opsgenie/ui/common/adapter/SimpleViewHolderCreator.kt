/*
 * Wraps the TimelineSimpleViewHolder companion and passes each parent to its create; being
 * private, it can be used only within this file.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

private class SimpleViewHolderCreator(
    private val creator: TimelineSimpleViewHolder.Companion
) : (ViewGroup) -> TimelineSimpleViewHolder {

    override fun invoke(viewgroup: ViewGroup) = creator.create(viewgroup)
}
