/*
 * Abstract base that loads results from a TypeaheadProvider into the provider's adapter and
 * decides when the picker is shown or dismissed. refresh(text) fetches data and caps it at
 * maxDisplayItemCount. The first non-empty result after an empty list shows the picker, results
 * turning empty dismiss it, and any other result only updates the list. Adapter clicks and
 * selectFirstItemIfExists both pass through selectItem, which notifies the provider, the analytics
 * tracker and the listener. Subclasses react through the open hooks, including content height
 * changes reported by the layout manager.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

abstract class TypeaheadPicker<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    private val provider: TypeaheadProvider<T, VH>,
    private val orientation: Typeahead.Orientation,
    private val onItemSelectedListener: ((T, Int) -> Unit)? = null,
    private val maxDisplayItemCount: Int,
    private val session: Session
) {
    var onPickerDismissListener: (() -> Unit)? = null
    var onPickerShowListener: (() -> Unit)? = null

    /**
     * The click listener is set here so adapter clicks reach selectItem tagged as CLICK.
     */
    internal val adapter = provider.createTypeaheadAdapter().apply {
        itemClickListener = { item, position -> selectItem(item, position, SelectionSource.CLICK) }
        this.orientation = this@TypeaheadPicker.orientation
    }

    // Determine if analytics are activated by calling the analyticsTracker() method
    var analyticsTracker: TypeaheadAnalyticsTracker<T>? = provider.analyticsTracker()

    // By default the trigger is not defined
    var trigger: Char? = provider.trigger()

    // Last content height reported through onLayoutCompleted, -1 when not laid out yet
    @JvmField
    internal var contentHeight = -1

    open fun onLayoutCompleted(contentHeight: Int) {}

    open fun onDismiss() {}

    open fun onShow() {}

    open fun onSetup() {}

    /**
     * Calls the subclass hook only when the computed height differs from the cached one, so
     * repeated layouts at the same height stay silent.
     */
    private val layoutManager = object : LinearLayoutManager(context, orientation.value, false) {
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)

            val contentHeight = this@TypeaheadPicker.getContentHeight()
            if (contentHeight != this@TypeaheadPicker.contentHeight) {
                this@TypeaheadPicker.onLayoutCompleted(contentHeight)
                this@TypeaheadPicker.contentHeight = contentHeight
            }
        }
    }

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = this@TypeaheadPicker.layoutManager
        isFocusable = false
        adapter = this@TypeaheadPicker.adapter
    }

    /**
     * Multiplies the first child's decorated height by the item count, so 48px rows and 5 items
     * give 240. It returns 0 when no child is laid out.
     */
    internal fun getContentHeight(): Int {
        var contentHeight = 0
        recyclerView.layoutManager?.let { layoutManager ->
            layoutManager.getChildAt(0)?.let { view ->
                contentHeight = layoutManager.getDecoratedMeasuredHeight(view) * items().size
            }
        }
        return contentHeight
    }

    fun setup() {
        // Copies the session id onto the tracker so its events can be tied to this session.
        analyticsTracker?.sessionId = session.sessionId

        onSetup()
    }

    fun show() {
        onPickerShowListener?.invoke()

        onShow()
    }

    fun dismiss() {
        // Pending requests are cancelled first, so a late result cannot refill the list after it
        // is cleared.
        provider.cancelAllRequests()

        onPickerDismissListener?.invoke()

        // Resetting to -1 makes the next layout report its height even if that height matches the
        // last one.
        contentHeight = -1
        clear()

        onDismiss()
    }

    @SuppressWarnings("EmptyFunctionBlock")
    fun prefetch() {
        // Refills the cache for an empty query. A failed result is ignored and the old cache is
        // kept.
        provider.getListByQuery("") { results ->
            if (results.isSuccess) {
                cacheData = results.getOrThrow().take(maxDisplayItemCount)
            }
        }
    }

    fun refresh(text: String) {
        fetchData(
            text,
            { data ->
                when {
                    // Showing happens only on the change from empty to non-empty, so show() is not
                    // re-fired while results keep arriving.
                    items().isEmpty() && data.isNotEmpty() -> {
                        doRefresh(data)
                        show()
                    }
                    items().isNotEmpty() && data.isEmpty() -> dismiss()
                    else -> doRefresh(data)
                }
            }
        ) { dismiss() }
    }

    fun selectFirstItemIfExists() {
        if (items().isNotEmpty()) {
            // Uses the ENTER source and dismisses afterwards, since an adapter click does not
            // dismiss on its own.
            selectItem(items().first(), 0, SelectionSource.ENTER)
            dismiss()
        }
    }

    private fun selectItem(item: T, position: Int, selectionSource: SelectionSource) {
        provider.onItemClicked(item, position)

        analyticsTracker?.emitItemClickEvent(session, position, selectionSource, item)

        onItemSelectedListener?.invoke(item, position)
    }

    private var cacheData: List<T> = emptyList()

    private fun fetchData(
        query: String,
        onSuccess: (List<T>) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        // An empty query is answered at once from the cache. prefetch then renews the cache for
        // later calls, and its result is not passed to this caller.
        if (query.isEmpty() && cacheData.isNotEmpty()) {
            onSuccess.invoke(cacheData)
            prefetch()
            return
        }

        provider.getListByQuery(query) { result ->
            if (result.isSuccess) {
                val data = result.getOrThrow().take(maxDisplayItemCount)

                // Only empty-query results are cached, so typed queries never overwrite the
                // default list.
                if (query.isEmpty()) {
                    cacheData = data
                }
                onSuccess.invoke(data)
            }

            // Failures are logged and passed to onFailure, and refresh passes dismiss there.
            result.exceptionOrNull()?.let { throwable ->
                Sawyer.unsafe.e(TAG, throwable, "Typeahead has failed to fetch items from provider")
                onFailure?.invoke(throwable)
            }
        }
    }

    fun items(): List<T> {
        return adapter.list
    }

    private fun emitRenderedEvent(data: List<T>) {
        analyticsTracker?.emitRenderedEvent(session, data)
    }

    private fun doRefresh(data: List<T>) {
        emitRenderedEvent(data)
        adapter.refresh(data)
        // Scrolls back to the top only when there is something to show.
        if (data.isNotEmpty()) {
            recyclerView.scrollToPosition(0)
        }
    }

    fun clear() {
        adapter.refresh(emptyList())
    }

    companion object {
        const val TAG = "TypeaheadPicker"
    }
}
