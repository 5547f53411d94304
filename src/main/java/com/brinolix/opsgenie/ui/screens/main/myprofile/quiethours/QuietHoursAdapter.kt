/*
 * Renders the quiet-hours settings list with five row kinds, one view holder per QuietHoursItem
 * subtype. View type ids are ItemType ordinals. getItemViewType maps an item to an ordinal, and
 * onCreateViewHolder maps it back, so both sides must use the same enum. Binding casts the holder
 * to the type chosen for that item's subtype. List changes are diffed through DiffCallback.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class QuietHoursAdapter : OGListAdapter<QuietHoursItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        val type = when (val item = getItem(position)) {
            is QuietHoursItem.EnableDisable -> ItemType.EnableDisable
            is QuietHoursItem.SelectRangeType -> ItemType.SelectRangeType
            // Matched by equality rather than with is, so this case covers one specific value, not
            // a type.
            QuietHoursItem.TimeRangeHeader -> ItemType.TimeRangeHeader
            is QuietHoursItem.TimeRange -> ItemType.TimeRange
            is QuietHoursItem.AddTimeRange -> ItemType.AddTimeRange
        }
        // For example, a TimeRange item yields 3, its position in ItemType.
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType: viewType 3 indexes values() to TimeRange, which gets a
        // QuietHoursTimeRangeViewHolder.
        return when (val type = ItemType.values()[viewType]) {
            ItemType.EnableDisable -> QuietHoursEnableViewHolder.create(parent)
            ItemType.SelectRangeType -> QuietHoursSelectRangeTypeViewHolder.create(parent)
            ItemType.TimeRangeHeader -> QuietHoursTimeRangeHeaderViewHolder.create(parent)
            ItemType.TimeRange -> QuietHoursTimeRangeViewHolder.create(parent)
            ItemType.AddTimeRange -> QuietHoursAddTimeRangeViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because getItemViewType picked this holder's type from the item at the
        // same position.
        when (val item = getItem(position)) {
            is QuietHoursItem.EnableDisable -> (holder as QuietHoursEnableViewHolder).bind(item)
            is QuietHoursItem.SelectRangeType -> (holder as QuietHoursSelectRangeTypeViewHolder).bind(item)
            // The header row is created but gets no item data.
            QuietHoursItem.TimeRangeHeader -> Unit
            is QuietHoursItem.TimeRange -> (holder as QuietHoursTimeRangeViewHolder).bind(item)
            is QuietHoursItem.AddTimeRange -> (holder as QuietHoursAddTimeRangeViewHolder).bind(item)
        }.exhaustive
    }

    /**
     * Declaration order sets the view type ids, so reordering changes every id.
     */
    private enum class ItemType {
        EnableDisable,
        SelectRangeType,
        TimeRangeHeader,
        TimeRange,
        AddTimeRange,
    }
}
