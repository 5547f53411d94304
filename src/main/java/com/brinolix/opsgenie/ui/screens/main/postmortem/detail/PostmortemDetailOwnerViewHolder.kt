/*
 * Shows a postmortem's owner as one RecyclerView row. create inflates the item layout into the
 * parent without attaching it. bind fills in the abbreviation and the full name, and reports taps
 * with the owner's id and name through the supplied callback.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailOwnerBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

class PostmortemDetailOwnerViewHolder(
    private val binding: ItemPostmortemDetailOwnerBinding,
    private val onUserClicked: (id: String, name: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(postmortemOwner: PostmortemDetailInfoItem.PostmortemOwner) {
        binding.run {
            textViewAbbreviation.text = postmortemOwner.name.abbreviate()
            owner.text = postmortemOwner.name
            // The listener is replaced on every bind, so a recycled holder always reports the
            // owner it currently shows.
            root.setOnClickListener {
                onUserClicked(postmortemOwner.id, postmortemOwner.name)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onUserClicked: (id: String, name: String) -> Unit
        ) =
            ItemPostmortemDetailOwnerBinding
                .inflate(parent.inflater, parent, false)
                .let { PostmortemDetailOwnerViewHolder(it, onUserClicked) }
    }
}
