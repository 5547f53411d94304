/*
 * Lets DiffUtil compare an old and a new item list by passing identity and content checks to the
 * adapter's areItemsSame and areContentsSame.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.DiffUtil

internal class DiffUtilCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val adapter: TypeaheadAdapter<T, *>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.areContentsSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.areItemsSame(oldList[oldItemPosition], newList[newItemPosition])
    }
}
