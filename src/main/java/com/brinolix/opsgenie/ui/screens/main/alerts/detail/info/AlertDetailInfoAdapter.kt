/*
 * Drives the alert detail info list by mapping each AlertDetailInfoItem subtype to an integer view
 * type. That number picks which view holder gets built, and the item's subtype picks which
 * holder's bind gets called. Callbacks passed to the constructor are handed to the holders that
 * use them when those holders are created. The three mappings must stay in step, because binding
 * casts each holder to the class that its item's view type creates. Item diffing uses the private
 * DiffCallback at the end.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

class AlertDetailInfoAdapter(
    private val actionSelectedListener: (AlertDetailInfoAction) -> Unit,
    private val showMoreLessListener: (AlertDetailInfoItem.Info) -> Unit,
    private val attachmentListener: (Attachment) -> Unit,
    private val videoCallListener: (VideoConference) -> Unit,
    private val phoneCallListener: (List<ConferenceCallSetup>) -> Unit,
    private val tagRemovedListener: (String) -> Unit,
    private val onAddTagClickListener: () -> Unit,
    private val onRelatedIncidentClickListener: () -> Unit,
) : OGEndlessListAdapter<AlertDetailInfoItem, RecyclerView.ViewHolder>(DiffCallback) {

    //region Adapter
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_SUMMARY -> AlertDetailSummaryViewHolder.create(
            parent = parent,
            actionSelectedListener = this.actionSelectedListener,
            relatedIncidentClickListener = onRelatedIncidentClickListener
        )
        VIEW_TYPE_TOKEN -> AlertDetailTokenViewHolder.create(
            parent = parent,
            onAddTagClickListener = onAddTagClickListener,
            onTagRemovedListener = tagRemovedListener
        )
        VIEW_TYPE_ATTACHMENT -> AlertDetailAttachmentViewHolder.create(
            parent = parent,
            listener = attachmentListener
        )
        VIEW_TYPE_CALL -> AlertDetailCallViewHolder.create(
            parent = parent,
            videoCallListener = videoCallListener,
            phoneCallListener = phoneCallListener
        )
        // The four info variants take no callbacks, except the decrypted one, which gets the show
        // more or less listener.
        VIEW_TYPE_INFO_ERROR -> AlertDetailInfoErrorViewHolder.create(parent)
        VIEW_TYPE_INFO_ENCRYPTED_ONLY_DESCRIPTION -> AlertDetailInfoEncryptedOnlyDescriptionViewHolder.create(parent)
        VIEW_TYPE_INFO_ENCRYPTED_BOTH_OF_THEM -> AlertDetailInfoEncryptedBothOfThemViewHolder.create(parent)
        VIEW_TYPE_INFO_DECRYPTED -> AlertDetailInfoDecryptedViewHolder.create(parent, showMoreLessListener)
        else -> throw RuntimeException("Unknown view filterType: $viewType")
    }

    /**
     * Each branch's cast matches the holder created for that item's view type in getViewType;
     * changing the mapping there without updating it here would throw ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: AlertDetailInfoItem) {
        when (item) {
            is AlertDetailInfoItem.Summary -> (holder as AlertDetailSummaryViewHolder).bind(item)
            is AlertDetailInfoItem.Token -> (holder as AlertDetailTokenViewHolder).bind(item)
            is AlertDetailInfoItem.Attachment -> (holder as AlertDetailAttachmentViewHolder).bind(item)
            is AlertDetailInfoItem.Call -> (holder as AlertDetailCallViewHolder).bind(item)
            is AlertDetailInfoItem.Info.Error -> (holder as AlertDetailInfoErrorViewHolder).bind(item)
            is AlertDetailInfoItem.Info.EncryptedOnlyDescription -> (holder as AlertDetailInfoEncryptedOnlyDescriptionViewHolder).bind(item)
            // This variant is matched by equality, without is, so it is a single object, and its
            // holder's bind takes no item.
            AlertDetailInfoItem.Info.EncryptedBothOfThem -> (holder as AlertDetailInfoEncryptedBothOfThemViewHolder).bind()
            is AlertDetailInfoItem.Info.Decrypted -> (holder as AlertDetailInfoDecryptedViewHolder).bind(item)
        }
    }

    /**
     * The when has no else branch, so it must cover every subtype of AlertDetailInfoItem; a new
     * subtype stops compilation until it gets a view type.
     */
    override fun getViewType(item: AlertDetailInfoItem): Int = when (item) {
        is AlertDetailInfoItem.Summary -> VIEW_TYPE_SUMMARY
        is AlertDetailInfoItem.Token -> VIEW_TYPE_TOKEN
        is AlertDetailInfoItem.Attachment -> VIEW_TYPE_ATTACHMENT
        is AlertDetailInfoItem.Call -> VIEW_TYPE_CALL
        is AlertDetailInfoItem.Info.Error -> VIEW_TYPE_INFO_ERROR
        is AlertDetailInfoItem.Info.EncryptedOnlyDescription -> VIEW_TYPE_INFO_ENCRYPTED_ONLY_DESCRIPTION
        AlertDetailInfoItem.Info.EncryptedBothOfThem -> VIEW_TYPE_INFO_ENCRYPTED_BOTH_OF_THEM
        is AlertDetailInfoItem.Info.Decrypted -> VIEW_TYPE_INFO_DECRYPTED
    }

    /**
     * These values only need to be distinct. They are the viewType numbers that
     * onCreateItemViewHolder switches on, and any other number makes it throw.
     */
    companion object {
        private const val VIEW_TYPE_SUMMARY = 0
        private const val VIEW_TYPE_TOKEN = 1
        private const val VIEW_TYPE_ATTACHMENT = 2
        private const val VIEW_TYPE_CALL = 3
        private const val VIEW_TYPE_INFO_ERROR = 4
        private const val VIEW_TYPE_INFO_ENCRYPTED_ONLY_DESCRIPTION = 5
        private const val VIEW_TYPE_INFO_ENCRYPTED_BOTH_OF_THEM = 6
        private const val VIEW_TYPE_INFO_DECRYPTED = 7
    }
    //endregion
}

private object DiffCallback : DiffUtil.ItemCallback<AlertDetailInfoItem>() {
    /**
     * Items count as the same only when they are fully equal, so an item whose data changes is
     * treated as removed and reinserted rather than updated in place. DiffUtil then calls
     * areContentsTheSame only with equal pairs.
     */
    override fun areItemsTheSame(oldItem: AlertDetailInfoItem, newItem: AlertDetailInfoItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AlertDetailInfoItem, newItem: AlertDetailInfoItem): Boolean = oldItem == newItem
}
