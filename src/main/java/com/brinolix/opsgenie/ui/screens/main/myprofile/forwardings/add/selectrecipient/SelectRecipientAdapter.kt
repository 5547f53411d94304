/*
 * Maps each recipient-list item to one of four row layouts, builds the matching view holder and
 * binds it, passing the click callback only to user and other rows. getItemViewType turns the item
 * subtype into an enum ordinal, onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder casts the holder to the type the same item produced. These three methods must
 * stay in step.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class SelectRecipientAdapter(
    private val recipientClickListener: (Recipient) -> Unit
) : OGListAdapter<SelectRecipientItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        val viewType = when (getItem(position)) {
            is SelectRecipientItem.Header -> ViewType.Header
            SelectRecipientItem.SingleSelectionInfo -> ViewType.Info
            is SelectRecipientItem.User -> ViewType.User
            is SelectRecipientItem.Other -> ViewType.Other
        }
        // The ordinal is only meaningful inside this adapter, because onCreateViewHolder decodes
        // it with the same enum. Reordering ViewType is harmless for that reason.
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType that did not come from getItemViewType is out of range here and throws.
        val itemViewType = ViewType.values()[viewType]
        return when (itemViewType) {
            ViewType.Header -> SelectRecipientHeaderViewHolder.create(parent)
            ViewType.Info -> SelectRecipientInfoViewHolder.create(parent)
            ViewType.User -> SelectRecipientUserViewHolder.create(parent, recipientClickListener)
            ViewType.Other -> SelectRecipientOtherViewHolder.create(parent, recipientClickListener)
        }
    }

    /**
     * The branches return different types (the holders' bind results and Unit), so the when
     * expression is typed Any. The suppression silences the warning that this causes.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast is sound only because onCreateViewHolder built the holder for the same item
        // subtype. The info row has nothing to bind, and exhaustive makes a new
        // SelectRecipientItem subtype fail to compile here.
        when (val item = getItem(position)) {
            is SelectRecipientItem.Header -> (holder as SelectRecipientHeaderViewHolder).bind(item)
            SelectRecipientItem.SingleSelectionInfo -> Unit
            is SelectRecipientItem.User -> (holder as SelectRecipientUserViewHolder).bind(item)
            is SelectRecipientItem.Other -> (holder as SelectRecipientOtherViewHolder).bind(item)
        }.exhaustive
    }

    private enum class ViewType {
        Info, Header, User, Other
    }
}
