/*
 * Shows one responder user as a RecyclerView row with the abbreviation, name and role, and reports
 * taps with the user's id and name through the supplied callback. create inflates the layout
 * unattached, and bind both fills the text and narrows the role label's width.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailResponderUserBinding
import com.brinolix.opsgenie.util.extentions.abbreviate
import kotlin.math.min

class PostmortemDetailResponderUserViewHolder(
    private val binding: ItemPostmortemDetailResponderUserBinding,
    private val onUserClicked: (id: String, name: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(responderUser: PostmortemDetailInfoItem.ResponderUser) {
        binding.run {
            textViewAbbreviation.text = responderUser.name.abbreviate()
            responderUserName.text = responderUser.name
            responderUserRole.text = responderUser.role

            // Keep the role label no wider than its measured width
            (responderUserRole.layoutParams as ConstraintLayout.LayoutParams).run {
                // The measuredWidth comes from the view's last measure pass, not from the role
                // text just set. MATCH_PARENT and WRAP_CONTENT are negative, so they always win
                // the min and are kept; a fixed 200 with a measured 120 becomes 120.
                width = min(width, responderUserRole.measuredWidth)
                // Assigning the params back is what makes the view request a new layout with the
                // changed width.
                responderUserRole.layoutParams = this
            }

            // The listener is replaced on every bind, so a recycled holder reports the user it
            // currently shows.
            root.setOnClickListener {
                onUserClicked(responderUser.id, responderUser.name)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onUserClicked: (id: String, name: String) -> Unit
        ) =
            ItemPostmortemDetailResponderUserBinding
                .inflate(parent.inflater, parent, false)
                .let { PostmortemDetailResponderUserViewHolder(it, onUserClicked) }
    }
}
