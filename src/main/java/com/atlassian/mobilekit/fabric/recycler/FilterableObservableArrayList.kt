/*
 * Keeps every item in a backing list while the observable list shows only items that no filter
 * matches, so a filter that returns true hides an item. Each mutation updates the backing list
 * first, finding positions through the visible item at the same index, and then passes the visible
 * part to the parent list. Adding or removing a filter rebuilds the visible list inside
 * submitChanges.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DiffUtil
import java.util.Collections
import java.util.function.Predicate

open class FilterableObservableArrayList<ITEM : Any>(diffCallback: DiffUtil.ItemCallback<ITEM>) : ObservableArrayList<ITEM>(diffCallback) {
    @VisibleForTesting
    internal val backingDataList = ArrayList<ITEM>()

    /**
     * Filters are lambdas held in a set, so removeFilter needs the same instance that was added,
     * and adding one instance twice keeps it once.
     */
    private val filters = mutableSetOf<(ITEM) -> Boolean>()

    fun addFilter(filter: (ITEM) -> Boolean) {
        filters.add(filter)
        filter()
    }

    fun removeFilter(filter: (ITEM) -> Boolean) {
        filters.remove(filter)
        filter()
    }

    fun filter() {
        // Rebuilds the visible items from the backing data with the current filters applied
        submitChanges {
            super.clear()
            super.addAll(filter(backingDataList))
        }
    }

    protected open fun filter(elements: Collection<ITEM>): Collection<ITEM> = elements.filter {
        check(it)
    }

    /**
     * Walks the backing list from the visible item at startPosition until action returns false.
     * Hidden items are passed to action but advance modifiedCount only when they are also the next
     * visible item. Example: visible [A, C] and backing [A, B, C] with B hidden, starting at 0,
     * end with modifiedCount 2.
     */
    override fun updateItems(startPosition: Int, action: (ITEM) -> Boolean) {
        var modifiedCount = startPosition
        var i = backingDataList.indexOf(get(startPosition))
        loop@while (i < backingDataList.size) {
            val item = backingDataList[i]
            if (!action(item)) break@loop
            if (modifiedCount < size && get(modifiedCount) === item) modifiedCount++
            i++
        }
        notifyItemsChanged(startPosition, modifiedCount)
    }

    /**
     * Every element goes into the backing list, and the return value reports only whether the
     * visible list grew.
     */
    override fun addAll(elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) {
            return false
        }
        backingDataList.addAll(elements)

        val filteredElements = filter(elements)

        return if (filteredElements.isNotEmpty()) {
            super.addAll(filteredElements)
        } else {
            false
        }
    }

    override fun addAll(index: Int, elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) {
            return false
        }

        // Looked up before inserting, so new items land just before the backing copy of the
        // visible item at index.
        val targetPosition = backingPosition(index)

        backingDataList.addAll(targetPosition, elements)

        val filteredElements = filter(elements)

        return if (filteredElements.isNotEmpty()) {
            super.addAll(index, filteredElements)
        } else {
            false
        }
    }

    override fun add(element: ITEM): Boolean {
        backingDataList.add(element)

        return if (check(element)) {
            super.add(element)
        } else {
            false
        }
    }

    override fun add(index: Int, element: ITEM) {
        val targetPosition = backingPosition(index)
        backingDataList.add(targetPosition, element)
        if (check(element)) {
            super.add(index, element)
        }
    }

    override fun clear() {
        backingDataList.clear()
        super.clear()
    }

    override fun removeAll(elements: Collection<ITEM>): Boolean {
        backingDataList.removeAll(elements)
        return super.removeAll(elements)
    }

    /**
     * The backing span runs from the first removed visible item up to the backing position of
     * toIndex, so hidden items between them are dropped too, and then the visible list is rebuilt.
     */
    protected override fun removeRange(fromIndex: Int, toIndex: Int) {
        val targetFromPosition = backingDataList.indexOf(get(fromIndex))
        val targetToPosition = backingPosition(toIndex)
        backingDataList.removeAll(backingDataList.subList(targetFromPosition, targetToPosition))
        filter()
    }

    // The backing position of the visible item at index; the end of the visible list maps to the
    // end of the backing list.
    private fun backingPosition(index: Int): Int =
        if (index == size) backingDataList.size else backingDataList.indexOf(get(index))

    override fun removeAt(index: Int): ITEM {
        backingDataList.remove(get(index))
        return super.removeAt(index)
    }

    override fun remove(element: ITEM): Boolean {
        backingDataList.remove(element)
        return super.remove(element)
    }

    override fun sort(c: Comparator<in ITEM>?) {
        super.sort(c)
        Collections.sort(backingDataList, c)
    }

    override fun set(index: Int, element: ITEM): ITEM {
        val targetPosition = backingDataList.indexOf(get(index))
        backingDataList.set(targetPosition, element)
        return super.set(index, element)
    }

    override fun removeIf(filter: Predicate<in ITEM>): Boolean {
        backingDataList.removeIf(filter)
        return super.removeIf(filter)
    }

    private fun check(item: ITEM) = filters.none { it(item) }
}
