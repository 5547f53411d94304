/*
 * Wraps each element in ListItem so a paged list can show a loading row after its items.
 * updateList replaces the contents, showLoadingMore appends a Loading entry, and hideLoadingMore
 * removes that entry if it is last. Loading rows get their own view type and holder, so subclasses
 * only create and bind rows for real items.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class OGEndlessListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    OGListAdapter<ListItem<T>, RecyclerView.ViewHolder>(ItemCallback(diffCallback)) {

    private var itemList = mutableListOf<ListItem<T>>()

    open fun updateList(list: List<T>) {
        itemList = mutableListOf()
        // Replaces any loading row that is showing, because only the new items are kept.
        itemList.addAll(list.map { ListItem.Item(it) })
        submitList(itemList)
    }

    fun showLoadingMore() {
        // Assigns a new list rather than appending to the submitted one, so the list that was
        // passed to submitList earlier is not changed.
        itemList = mutableListOf<ListItem<T>>().also {
            it.addAll(itemList)
            it.add(ListItem.Loading())
        }
        submitList(itemList)
    }

    fun hideLoadingMore() {
        // Looks at the adapter's last position and removes the row only if it is a Loading entry,
        // so calling this twice is harmless.
        val lastItem = itemList.getOrNull(itemCount - 1)

        if (lastItem is ListItem.Loading) {
            itemList.removeAt(itemCount - 1)
            submitList(itemList)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val listItem = getItem(position)) {
            is ListItem.Item -> getViewType(listItem.data)
            is ListItem.Loading -> VIEW_TYPE_LOADING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_LOADING) {
            LoadingViewHolder.create(parent)
        } else {
            onCreateItemViewHolder(parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have no data to bind.
        if (getItemViewType(position) != VIEW_TYPE_LOADING) {
            // The cast to VH holds because every type except VIEW_TYPE_LOADING is created by
            // onCreateItemViewHolder.
            onBindItemViewHolder(holder as VH, (getItem(position) as ListItem.Item).data)
        }
    }

    abstract fun getViewType(item: T): Int
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun onBindItemViewHolder(holder: VH, item: T)

    companion object {
        // getViewType must never return Int.MIN_VALUE, or item rows would be given loading holders
        // and skipped when binding.
        private const val VIEW_TYPE_LOADING = Int.MIN_VALUE
    }
}
