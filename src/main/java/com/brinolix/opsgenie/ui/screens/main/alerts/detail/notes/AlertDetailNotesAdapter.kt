/*
 * Maps note items to four row kinds for an endless list adapter. getViewType picks an int for each
 * item subtype, onCreateItemViewHolder builds the holder for that int, and onBindItemViewHolder
 * casts the holder back by item subtype and binds it. All three `when` blocks must stay in step,
 * or a bind will fail its cast. The add-note row gets only the constructor's click callback, while
 * content rows bind their own item.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

class AlertDetailNotesAdapter(
    private val addNoteClickListener: () -> Unit
) : OGEndlessListAdapter<AlertDetailNoteItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getViewType(item: AlertDetailNoteItem): Int {
        return when (item) {
            is AlertDetailNoteItem.AddNote -> VIEW_TYPE_ADD_NOTE
            is AlertDetailNoteItem.Content.Encrypted -> VIEW_TYPE_ENCRYPTED
            is AlertDetailNoteItem.Content.Decrypted -> VIEW_TYPE_DECRYPTED
            is AlertDetailNoteItem.Content.Error -> VIEW_TYPE_ERROR
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The constants only need to be distinct; they are private and reach the list only
            // through getViewType.
            VIEW_TYPE_ADD_NOTE -> AlertDetailNoteAddViewHolder.create(parent)
            VIEW_TYPE_ENCRYPTED -> AlertDetailNoteEncryptedViewHolder.create(parent)
            VIEW_TYPE_DECRYPTED -> AlertDetailNoteDecryptedViewHolder.create(parent)
            VIEW_TYPE_ERROR -> AlertDetailNoteErrorViewHolder.create(parent)
            else -> throw RuntimeException("Unknown view filterType: $viewType")
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: AlertDetailNoteItem) {
        when(item) {
            is AlertDetailNoteItem.AddNote -> (holder as AlertDetailNoteAddViewHolder).bind(addNoteClickListener)
            is AlertDetailNoteItem.Content.Encrypted -> (holder as AlertDetailNoteEncryptedViewHolder).bind(item)
            is AlertDetailNoteItem.Content.Decrypted -> (holder as AlertDetailNoteDecryptedViewHolder).bind(item)
            is AlertDetailNoteItem.Content.Error -> (holder as AlertDetailNoteErrorViewHolder).bind(item)
        }
    }

    companion object {
        private const val VIEW_TYPE_ADD_NOTE = 0
        private const val VIEW_TYPE_ENCRYPTED = 1
        private const val VIEW_TYPE_DECRYPTED = 2
        private const val VIEW_TYPE_ERROR = 3
    }
}

private object DiffCallback : DiffUtil.ItemCallback<AlertDetailNoteItem>() {
    /**
     * Identity here is full equality, so a note whose fields change counts as a different item and
     * is removed and inserted rather than changed in place.
     */
    override fun areItemsTheSame(oldItem: AlertDetailNoteItem, newItem: AlertDetailNoteItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AlertDetailNoteItem, newItem: AlertDetailNoteItem): Boolean = oldItem == newItem
}
