/*
 * Shows a responder team's name as one RecyclerView row. create inflates the item layout into the
 * parent without attaching it, and bind only sets the name text, with no click handling.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailResponderTeamBinding

class PostmortemDetailResponderTeamViewHolder(
    private val binding: ItemPostmortemDetailResponderTeamBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(responderTeam: PostmortemDetailInfoItem.ResponderTeam) {
        binding.responderTeamName.text = responderTeam.name
    }

    companion object {
        fun create(parent: ViewGroup) =
            ItemPostmortemDetailResponderTeamBinding
                .inflate(parent.inflater, parent, false)
                .let { PostmortemDetailResponderTeamViewHolder(it) }
    }
}
