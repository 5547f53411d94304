package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * This list does not always have headers, based on the information applied. This list is used by
 * the adapter to populate the list. A header will not be shown (resulting in a no-header/plain
 * choice list) for a group with an empty title.
 */
class MultiSelectGroupList(val groups: List<MultiSelectGroup>) {

    private val flatItemList: MutableList<Any> = mutableListOf()

    /**
     * Groups are flattened in order. A titled group adds itself as a header, then its items. An
     * untitled group adds only its items. For example, ("A",[x,y]) and ("",[z]) give [A, x, y, z].
     */
    init {
        for (group in groups) {
            if (group.hasValidHeader()) {
                flatItemList.add(group)
            }

            flatItemList.addAll(group.items)
        }
    }

    /**
     * Positions outside 0 until size throw, as with any List index.
     */
    operator fun get(position: Int): Any {
        return flatItemList[position]
    }

    val size: Int
        get() = flatItemList.size

    fun isHeader(position: Int): Boolean {
        return isHeader(this[position])
    }

    fun isHeader(item: Any): Boolean {
        return item is MultiSelectGroup && item.hasValidHeader()
    }
}
