/*
 * Base adapter that keeps its own copy of the items and applies changes through DiffUtil, using
 * the subclass's sameness checks. It wraps the subclass's view creation and binding. New views get
 * layout params that fit the orientation, and clicks report the item with its current adapter
 * position.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class TypeaheadAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    internal var itemClickListener: ((T, Int) -> Unit)? = null
    internal var orientation: Typeahead.Orientation? = null

    internal val list: MutableList<T> = ArrayList()

    /**
     * The diff is computed against the old contents with move detection on, and it is dispatched
     * before the list is replaced. The data is copied in, so later changes to the caller's list do
     * not affect the adapter.
     */
    fun refresh(data: List<T>) {
        DiffUtil.calculateDiff(DiffUtilCallback(this.list, data, this), true)
            .dispatchUpdatesTo(this)
        list.clear()
        list.addAll(data)
    }

    final override fun getItemCount() = list.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return doCreateViewHolder(parent, viewType).also { adjustLayoutParams(it.itemView) }
    }

    /**
     * With no orientation set, the params are left unchanged. Vertical forces full width and turns
     * a match-parent height into wrap-content, and horizontal does the same on the other axis.
     */
    private fun adjustLayoutParams(itemView: View) {
        itemView.layoutParams = itemView.layoutParams.apply {
            orientation?.also {
                when (it) {
                    Typeahead.Orientation.VERTICAL -> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    Typeahead.Orientation.HORIZONTAL -> {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }
        }
    }

    final override fun onBindViewHolder(viewHolder: VH, position: Int) {
        doBindViewHolder(viewHolder, list[position], position)
        bindItemClickListener(viewHolder)
    }

    abstract fun areItemsSame(oldItem: T, newItem: T): Boolean
    abstract fun areContentsSame(oldItem: T, newItem: T): Boolean
    abstract fun doCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun doBindViewHolder(viewHolder: VH, item: T, position: Int)

    private fun bindItemClickListener(viewHolder: VH) {
        viewHolder.run {
            itemView.setOnClickListener {
                // The position is read at click time, so it follows later diffs, and clicks that
                // resolve to NO_POSITION are dropped.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                    itemClickListener?.invoke(list[it], it)
                }
            }
        }
    }
}
