/*
 * Shows a picker's recycler view inside the container that the inline view strategy supplies, and
 * passes all other arguments to TypeaheadPicker unchanged.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class InlineTypeaheadPicker<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.InlineViewStrategy,
    orientation: Typeahead.Orientation,
    onItemClickListener: ((T, Int) -> Unit)? = null,
    maxDisplayItemCount: Int,
    session: Session
) : TypeaheadPicker<T, VH>(
    context,
    provider,
    orientation,
    onItemClickListener,
    maxDisplayItemCount,
    session
) {

    private val container: ViewGroup = viewStrategy.container

    override fun onSetup() {
        // The container is cleared first, so repeated setups leave the recycler view as its only
        // child instead of adding it twice.
        container.removeAllViews()
        container.addView(recyclerView)
    }
}
