/*
 * Wraps the chat message view holder companion's create as a function from the parent ViewGroup to
 * a new holder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.view.ViewGroup

import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineChatMessageViewHolder

internal class TimelineChatMessageCreator(
    private val companion: TimelineChatMessageViewHolder.Companion,
) : Function1<ViewGroup, TimelineChatMessageViewHolder> {
    override fun invoke(parent: ViewGroup): TimelineChatMessageViewHolder {
        return companion.create(parent)
    }
}
