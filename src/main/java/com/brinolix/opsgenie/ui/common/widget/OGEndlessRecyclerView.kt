/*
 * Passes the endless-scroll callbacks from a scroll listener it registers on itself to an optional
 * external callback, and shows the adapter's loading-more item after each forwarded load request.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener

/**
 * [OGRecyclerView] that forwards [EndlessScrollListener.Callback] to [callback]
 * and shows the loading-more item of an [OGEndlessListAdapter] when more items are requested.
 * */
class OGEndlessRecyclerView : OGRecyclerView, EndlessScrollListener.Callback {

    var callback: EndlessScrollListener.Callback? = null

    constructor(context: Context) : super(context) {
        addOnScrollListener(EndlessScrollListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnScrollListener(EndlessScrollListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addOnScrollListener(EndlessScrollListener(this))
    }

    /**
     * With no callback attached, both this query and areAllItemsLoaded answer true.
     */
    override fun isLoading(): Boolean = callback?.isLoading() ?: true

    override fun areAllItemsLoaded(): Boolean = callback?.areAllItemsLoaded() ?: true

    override fun loadMore() {
        // Runs only when a callback is set, and the loading-more item appears only if the adapter
        // is an OGEndlessListAdapter.
        callback?.loadMore()?.also { (adapter as? OGEndlessListAdapter<*, *>)?.showLoadingMore() }
    }
}
