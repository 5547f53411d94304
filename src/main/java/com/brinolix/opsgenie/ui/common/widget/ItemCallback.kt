/*
 * Adapts an item callback for plain values to ListItem rows, so a list can diff data rows mixed
 * with loading rows. Two loading rows always match in identity and contents, and a data row never
 * matches a loading row. Two data rows defer to the wrapped callback.
 */
package com.brinolix.opsgenie.ui.common.widget

import androidx.recyclerview.widget.DiffUtil

class ItemCallback<T>(private val diffCallback: DiffUtil.ItemCallback<T>) :
    DiffUtil.ItemCallback<ListItem<T>>() {

    override fun areItemsTheSame(oldItem: ListItem<T>, newItem: ListItem<T>): Boolean {
        val bothLoading = oldItem is ListItem.Loading && newItem is ListItem.Loading
        val bothItems = oldItem is ListItem.Item && newItem is ListItem.Item
        return when {
            bothLoading -> true
            // The casts hold because bothItems checked both types. The !! throws if T is nullable
            // and data is null.
            bothItems -> diffCallback.areItemsTheSame(
                (oldItem as ListItem.Item<T>).data!!,
                (newItem as ListItem.Item<T>).data!!
            )
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem<T>, newItem: ListItem<T>): Boolean {
        val bothLoading = oldItem is ListItem.Loading && newItem is ListItem.Loading
        val bothItems = oldItem is ListItem.Item && newItem is ListItem.Item
        return when {
            bothLoading -> true
            bothItems -> diffCallback.areContentsTheSame(
                (oldItem as ListItem.Item<T>).data!!,
                (newItem as ListItem.Item<T>).data!!
            )
            else -> false
        }
    }

}
