package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.RecyclerView

/**
 * The picker calls getListByQuery with an empty query to prefetch and caches those results.
 * Results are cut to maxDisplayItemCount, and a failure result dismisses the picker during
 * refresh. cancelAllRequests runs on every dismiss.
 */
interface TypeaheadProvider<T, VH : RecyclerView.ViewHolder> {
    /**
     * Invoked when new [Typeahead] instance is create.
     * Provider must create and return adapter to show typeahead results.
     * The adapter should calculate diff in background when [TypeaheadAdapter.refresh]
     * is invoked.
     */
    fun createTypeaheadAdapter(): TypeaheadAdapter<T, VH>

    /**
     * Invoked when item inside results list is clicked.
     * [Typeahead] will dismiss the popup automatically, so it can be useful
     * to cancel the network requests if necessary.
     */
    @SuppressWarnings("EmptyFunctionBlock")
    fun onItemClicked(item: T, position: Int) {
    }

    /**
     * Provider must implement this method and deliver the results for the query through the callback.
     * There is no a default implementation, and implementations must connect [Typeahead]
     * and data provider client to show results list.
     */
    fun getListByQuery(query: String, callback: (Result<List<T>>) -> Unit)

    /**
     * By overriding this method the provider can determine if the
     * analytics are activated for this implementation of the Typeahead
     */
    fun analyticsTracker(): TypeaheadAnalyticsTracker<T>? = null

    /**
     * Invoked when the popup is dismissed.
     * It allows listeners to cancel current network requests.
     */
    fun cancelAllRequests()

    /**
     * By overriding this method the provider can determine the
     * trigger for the Typeahead
     */
    @SuppressWarnings("EmptyFunctionBlock")
    fun trigger(): Char? = null
}
