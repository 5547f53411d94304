/*
 * Sizes a state row from the adapter's item count: a count of 0 fills the page, while a count of
 * 20 makes the row wrap below the items.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class StateItemViewHolder<T : Any, B : ViewBinding>(
        parent : ViewGroup,
        inflateFun : (LayoutInflater, ViewGroup, Boolean) -> B)
    : PagedListStateViewHolder<T, B>(parent, inflateFun) {
    open fun bindStateItem(count : Int) {
        fullPage = count == 0
    }
}
