package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder

/**
 * Builds a plain timeline row; each creator here makes a new holder per call.
 */
internal class SimpleViewHolderCreator : (ViewGroup) -> TimelineSimpleViewHolder {
    override fun invoke(parent: ViewGroup): TimelineSimpleViewHolder {
        return TimelineSimpleViewHolder.create(parent)
    }
}
