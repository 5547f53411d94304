/*
 * Base for state-row holders built from a view binding: bindTo ignores items because these rows
 * show no data, and fullPage switches the row between filling the RecyclerView and wrapping its
 * content.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.viewbinding.ViewBinding

open class PagedListStateViewHolder<T : Any, B : ViewBinding>(
        parent : ViewGroup,
        inflateFun : (LayoutInflater, ViewGroup, Boolean) -> B)
    : BindingViewHolder<T, B>(parent, inflateFun) {
    override fun bindTo(item: T) {
    }

    var fullPage : Boolean = false
        set(value) {
            field = value
            with(itemView.layoutParams) {
                height = if (value) MATCH_PARENT else WRAP_CONTENT
                // The params are assigned back so that the view picks up the new height.
                itemView.layoutParams = this
            }
        }
}
