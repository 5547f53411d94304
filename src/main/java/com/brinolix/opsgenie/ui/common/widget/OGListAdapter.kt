/*
 * Passes the diff callback through wrapDiffUtilItemCallback and copies each submitted list, so
 * later changes the caller makes to its own list do not alter what the adapter diffs.
 */
package com.brinolix.opsgenie.ui.common.widget

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class OGListAdapter<T, VH: RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) :
    ListAdapter<T, VH>(wrapDiffUtilItemCallback(diffCallback)) {
    override fun submitList(list: List<T>?) {
        super.submitList(list?.let { ArrayList(it) })
    }
}
