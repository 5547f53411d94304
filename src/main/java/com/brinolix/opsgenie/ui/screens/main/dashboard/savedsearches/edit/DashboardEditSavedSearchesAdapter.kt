/*
 * Feeds the saved-search editing list. Each EditSavedSearchesItem is mapped to a row type, and a
 * matching view holder is built and bound. The add, remove and drag callbacks given to the
 * constructor are passed to the holders that need them. Drag moves arrive through onItemMove,
 * which turns two adapter positions into the items' own dragPosition values and reports the pair
 * through onItemSwapped; it does not reorder the list itself. The divider decoration reads
 * shouldDrawDividerFor to decide where an inset line goes.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.util.draggable.ItemTouchHelperAdapter
import com.brinolix.opsgenie.util.draggable.OnStartDragListener

class DashboardEditSavedSearchesAdapter(
    private val onStartDragListener: OnStartDragListener,
    private val onAddSavedSearchClicked: (id: String) -> Unit,
    private val onRemoveSavedSearchClicked: (id: String) -> Unit,
    private val onItemSwapped: (firstPosition: Int, secondPosition: Int) -> Unit
) : OGListAdapter<EditSavedSearchesItem, RecyclerView.ViewHolder>(DiffCallback), ItemTouchHelperAdapter {

    /**
     * Row kinds. getItemViewType returns an ordinal of this enum and onCreateViewHolder indexes
     * values() with it, so both methods must stay in step with the same constants.
     */
    private enum class ItemType {
        Empty,
        Header,
        EmptySelectedSavedSearches,
        PinnedSavedSearchInfo,
        PinnedSavedSearch,
        AddedSavedSearch,
        OtherSavedSearch,
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            // The ScrollFixer item gets its own row type, which is built as a mock header and left
            // unbound.
            EditSavedSearchesItem.ScrollFixer -> ItemType.Empty
            is EditSavedSearchesItem.Header -> ItemType.Header
            EditSavedSearchesItem.EmptySelectedSavedSearch -> ItemType.EmptySelectedSavedSearches
            EditSavedSearchesItem.PinnedSavedSearchInfo -> ItemType.PinnedSavedSearchInfo
            is EditSavedSearchesItem.SavedSearchItem -> when (item) {
                is EditSavedSearchesItem.SavedSearchItem.PinnedSavedSearch -> ItemType.PinnedSavedSearch
                is EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch -> ItemType.AddedSavedSearch
                is EditSavedSearchesItem.SavedSearchItem.OtherSavedSearch -> ItemType.OtherSavedSearch
            }
        }.ordinal
    }

    /**
     * viewType is always an ordinal produced by getItemViewType, so the index into values() stays
     * in range. Only the added-search and other-search holders receive callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ItemType.values()[viewType]) {
            ItemType.Empty -> DashboardEditSavedSearchesMockHeaderViewHolder.create(parent)
            ItemType.Header -> DashboardEditSavedSearchesHeaderViewHolder.create(parent)
            ItemType.EmptySelectedSavedSearches -> DashboardEditSavedSearchesEmptySelectedSavedSearchViewHolder.create(parent)
            ItemType.PinnedSavedSearchInfo -> DashboardEditSavedSearchesPinnedSavedSearchInfoViewHolder.create(parent)
            ItemType.PinnedSavedSearch -> DashboardEditSavedSearchesPinnedSavedSearchViewHolder.create(parent)
            ItemType.AddedSavedSearch -> DashboardEditSavedSearchesAddedSavedSearchViewHolder.create(
                parent = parent,
                onRemoveSavedSearchClicked = onRemoveSavedSearchClicked,
                onStartDragListener = onStartDragListener
            )
            ItemType.OtherSavedSearch -> DashboardEditSavedSearchesOtherSavedSearchViewHolder.create(
                parent = parent,
                onAddSavedSearchClicked = onAddSavedSearchClicked
            )
        }

    /**
     * Each cast targets the holder class that onCreateViewHolder made for the same item kind. The
     * cast holds because both methods switch on the same item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            EditSavedSearchesItem.ScrollFixer -> Unit
            is EditSavedSearchesItem.Header -> (holder as DashboardEditSavedSearchesHeaderViewHolder).bind(
                header = item
            )
            EditSavedSearchesItem.EmptySelectedSavedSearch -> (holder as DashboardEditSavedSearchesEmptySelectedSavedSearchViewHolder).bind()
            EditSavedSearchesItem.PinnedSavedSearchInfo -> (holder as DashboardEditSavedSearchesPinnedSavedSearchInfoViewHolder).bind()
            is EditSavedSearchesItem.SavedSearchItem -> when (item) {
                is EditSavedSearchesItem.SavedSearchItem.PinnedSavedSearch -> (holder as DashboardEditSavedSearchesPinnedSavedSearchViewHolder).bind(
                    pinnedSavedSearch = item
                )
                is EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch -> (holder as DashboardEditSavedSearchesAddedSavedSearchViewHolder).bind(
                    addedSavedSearch = item,
                )
                is EditSavedSearchesItem.SavedSearchItem.OtherSavedSearch -> (holder as DashboardEditSavedSearchesOtherSavedSearchViewHolder).bind(
                    otherSavedSearch = item
                )
            }
        }.exhaustive
    }

    /**
     * True only when this row and the one below are both saved-search items, so lines appear
     * between neighbours in a run of saved searches but not after its last row. For example, a
     * saved search at 4 followed by a Header at 5 gives false, and so does the last row, whose
     * next position is out of range.
     */
    fun shouldDrawDividerFor(position: Int): Boolean =
        when (val item = getItemOrNull(position)) {
            is EditSavedSearchesItem.ScrollFixer -> false
            is EditSavedSearchesItem.Header -> false
            is EditSavedSearchesItem.EmptySelectedSavedSearch -> false
            is EditSavedSearchesItem.PinnedSavedSearchInfo -> false
            is EditSavedSearchesItem.SavedSearchItem -> {
                val nextItem = getItemOrNull(position + 1)
                nextItem is EditSavedSearchesItem.SavedSearchItem
            }
            null -> false
        }

    /**
     * Returns null instead of throwing for negative or past-the-end positions. This lets
     * shouldDrawDividerFor probe position + 1 and accept a position of -1.
     */
    private fun getItemOrNull(position: Int): EditSavedSearchesItem? =
        if (position < 0 || position >= itemCount) null
        else getItem(position)

    /**
     * Only swaps between two AddedSavedSearch rows are reported; if either end is a header, pinned
     * or other item, the move is ignored. The reported numbers are the items' dragPosition values,
     * not adapter positions: dragging from adapter row 5 (dragPosition 0) onto row 6 (dragPosition
     * 1) calls onItemSwapped(0, 1).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val firstItm = currentList[fromPosition]
        val secondItm = currentList[toPosition]
        val firstAddedItem = firstItm as? EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch
        val firstPosition = firstAddedItem?.dragPosition ?: -1
        val secondAddedItem = secondItm as? EditSavedSearchesItem.SavedSearchItem.AddedSavedSearch
        val secondPosition = secondAddedItem?.dragPosition ?: -1
        if (firstPosition == -1 || secondPosition == -1)
            return

        onItemSwapped(firstPosition, secondPosition)
    }
}
