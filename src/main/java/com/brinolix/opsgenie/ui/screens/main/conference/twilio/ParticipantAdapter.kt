/*
 * Shows ParticipantWrapper items in a RecyclerView, creating holders that carry the primary-video
 * callback and binding each with the current selectedParticipant. Because DiffCallback never
 * reports equal contents, every submitted list rebinds all items.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brinolix.opsgenie.domain.model.ParticipantWrapper
import com.twilio.video.RemoteParticipant

class ParticipantAdapter(
    private val onChangePrimaryVideoListener: ((remoteParticipant: RemoteParticipant) -> Unit),
) : ListAdapter<ParticipantWrapper, ParticipantViewHolder>(DiffCallback) {

    var selectedParticipant: RemoteParticipant? = null
    /**
     * Taken from each submitted list's size before the diff runs, so it can differ from itemCount
     * until the diff is applied; a null list counts as 0.
     */
    var unreliableItemCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder.create(parent, onChangePrimaryVideoListener)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position), selectedParticipant)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun submitList(list: List<ParticipantWrapper>?) {
        unreliableItemCount = list?.size ?: 0
        super.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
