/*
 * Triggers paging as a list scrolls. On each scroll event it reads the visible count, the total
 * count and the first visible position from the layout manager. It asks the callback to load more
 * once the visible window comes within three items of the end, unless the callback reports a load
 * in progress or everything loaded.
 */
package com.brinolix.opsgenie.ui.common.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.zakariya.stickyheaders.SectioningAdapter
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class EndlessScrollListener(var callback: Callback?) : RecyclerView.OnScrollListener() {

    interface Callback {

        fun isLoading(): Boolean

        fun areAllItemsLoaded(): Boolean

        fun loadMore()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        callback?.run {
            // The !! throws if the RecyclerView has no layout manager attached.
            val layoutManager = recyclerView.layoutManager!!
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // A sticky header manager with no visible item view holder skips this event through
            // return@run. Any other layout manager type returns from onScrolled without loading.
            val firstVisibleItemPosition = when (layoutManager) {
                is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is StickyHeaderLayoutManager -> layoutManager.getFirstVisibleItemViewHolder(false)?.adapterPosition
                    ?: return@run
                else -> return
            }

            // Example: 10 visible items starting at position 37 give 10 + 37 + 3 = 50, so with 50
            // items loaded the next page is requested.
            if (!areAllItemsLoaded() && !isLoading() && visibleItemCount + firstVisibleItemPosition + 3 >= totalItemCount) {
                loadMore()
            }
        }
    }
}
