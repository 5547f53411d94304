/*
 * Shows a ContinuationDataList in a RecyclerView and adds one trailing row for the loading, empty
 * or error state until the list reports FULLY_LOADED. submitList registers the adapter as the
 * list's update callback, so inserts, removals, moves and changes become notify calls. It also
 * registers a lifecycle-bound state observer that adds, removes or refreshes the trailing row.
 * Binding a row near the end of a partially loaded list posts a load request, so scrolling fetches
 * further pages. getItemCount caches the number of data rows in count, and getItemViewType and
 * onBindViewHolder use that cache to find the trailing row.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.fabric.shared.R

abstract class PagedAdapter<T : Any, VH : ViewHolder<T>>
    : RecyclerView.Adapter<ViewHolder<T>>(), ListUpdateCallback {
    /**
     * Null until submitList is first called; while null the adapter shows no rows at all.
     */
    private var data : ContinuationDataList<T>? = null
    /**
     * Written only by getItemCount and equal to the trailing row's position, so the methods that
     * read it rely on RecyclerView calling getItemCount first.
     */
    private var count : Int = 0
    val items : List<T> get() = data ?: emptyList<T>()

    open fun bind(viewHolder : VH, item : T) {
        viewHolder.bindTo(item)
    }

    /**
     * View type for data rows; an override must not return the three state layout ids, because
     * onCreateViewHolder sends those to state holders.
     */
    open fun getViewType(position : Int) = R.layout.default_item_type_layout

    open fun getCount() : Int = this.data?.size ?: 0

    /**
     * Last state the adapter has rendered; stateObserver compares each new state with it to choose
     * which notification to send.
     */
    private var state = ContinuationDataList.State.LOADING

    fun getItem(position : Int) : T? = data?.get(position)

    /**
     * Example: with count 20 and state ERROR, position 20 gets the error layout and positions 0 to
     * 19 go to getViewType, while LOADING or PARTIALLY_LOADED gives the loading row.
     */
    final override fun getItemViewType(position : Int) : Int {
        return if (position == count) when (state) {
            ContinuationDataList.State.ERROR -> R.layout.recycler_view_item_error
            ContinuationDataList.State.EMPTY -> R.layout.recycler_view_item_empty
            else -> R.layout.recycler_view_item_loading
        }
        else getViewType(position)
    }

    /**
     * View types are layout ids, and the error row's retry callback reloads whatever list is
     * current when it is tapped.
     */
    final override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder<T> {
        return when (viewType) {
            R.layout.recycler_view_item_loading -> LoadingItemViewHolder<T>(parent)
            R.layout.recycler_view_item_empty -> createEmptyItemViewHolder(parent)
            R.layout.recycler_view_item_error -> createErrorItemViewHolder(parent) { data?.load() }
            else -> createItemViewHolder(parent, viewType)
        }
    }

    abstract fun createItemViewHolder(parent : ViewGroup, viewType : Int) : VH

    /**
     * An override must still return a StateItemViewHolder, since onBindViewHolder recognises state
     * rows by that type.
     */
    protected open fun createErrorItemViewHolder(parent : ViewGroup, retryCallback : () -> Unit)
            = ErrorItemViewHolder<T>(parent, retryCallback) as StateItemViewHolder<T, *>

    protected open fun createEmptyItemViewHolder(parent : ViewGroup)
            = EmptyItemViewHolder<T>(parent) as StateItemViewHolder<T, *>

    /**
     * Example: 20 items in PARTIALLY_LOADED, EMPTY or ERROR give 21 rows; in FULLY_LOADED they
     * give 20.
     */
    final override fun getItemCount() : Int {
        if (this.data == null) {
            count = 0
            return count
        }

        count = getCount()
        if (state != ContinuationDataList.State.FULLY_LOADED) return count + 1

        return count
    }

    final override fun onBindViewHolder(holder : ViewHolder<T>, position : Int) {
        val data = this.data
        if (data == null) return

        // Reads the list's live state rather than the cached one, so binding the last data row or
        // the trailing row starts the next page; the post runs the load after this bind instead of
        // during it.
        if (data.state == ContinuationDataList.State.PARTIALLY_LOADED
                && position >= count - 1) holder.itemView.post { data.load() }
        when (holder) {
            is StateItemViewHolder<*, *> -> holder.bindStateItem(count)
            else -> {
                val item = data.get(position)
                @Suppress("UNCHECKED_CAST")
                bind(holder as VH, item)
            }
        }
    }

    /**
     * Data rows come first, so list positions map directly onto adapter positions.
     */
    override fun onInserted(position : Int, count : Int) {
        notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position : Int, count : Int) {
        notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition : Int, toPosition : Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position : Int, count : Int, payload : Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    /**
     * The old list is detached first so its updates stop reaching this adapter, and the state is
     * copied before the full refresh so the trailing row matches the new list.
     */
    fun submitList(owner : LifecycleOwner, data : ContinuationDataList<T>) {
        val oldData = this.data
        if (oldData != null) {
            oldData.removeObserver(this)
            oldData.removeStateObserver(stateObserver)
        }
        this.state = data.state
        data.addObserver(this)
        data.addStateObserver(owner, stateObserver)
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * The trailing row sits at data.size: entering FULLY_LOADED removes it, leaving FULLY_LOADED
     * inserts it, and any other change, such as LOADING to ERROR, rebinds it. A state that arrives
     * with no list attached is ignored and not stored.
     */
    private val stateObserver = Observer<ContinuationDataList.State> { state ->
        if (state != this.state) {
            val data = this.data
            if (data != null) {
                when {
                    this.state != ContinuationDataList.State.FULLY_LOADED
                            && state == ContinuationDataList.State.FULLY_LOADED
                    -> notifyItemRemoved(data.size)
                    this.state == ContinuationDataList.State.FULLY_LOADED
                            && state != ContinuationDataList.State.FULLY_LOADED
                    -> notifyItemInserted(data.size)
                    else -> notifyItemChanged(data.size)
                }
                this.state = state
            }
        }
    }
}
