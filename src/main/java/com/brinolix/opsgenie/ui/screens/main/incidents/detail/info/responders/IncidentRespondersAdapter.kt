/*
 * Shows an incident's responders in a RecyclerView, with one row layout for teams and another for
 * users. getItemViewType maps each ResponderListItem subtype to a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder back by the same subtype, so
 * these three mappings must stay in step. Both holders get the click callback when created and
 * pass the tapped row's responderId to it, and DiffCallback handles list diffing.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.ItemIncidentResponderTeamBinding
import com.brinolix.opsgenie.databinding.ItemIncidentResponderUserBinding
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.util.extentions.abbreviate

class IncidentRespondersAdapter(
    private val onIncidentResponderClicked: (responderId: String) -> Unit
) : OGListAdapter<ResponderListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder,
     * so a new ResponderListItem subtype needs its own id here and in both methods.
     */
    companion object {
        private const val VIEW_TYPE_TEAM = 0
        private const val VIEW_TYPE_USER = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ResponderListItem.Team -> {
                VIEW_TYPE_TEAM
            }
            is ResponderListItem.User -> {
                VIEW_TYPE_USER
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws, which only happens if getItemViewType
        // returns a value this branch does not handle.
        return when (viewType) {
            VIEW_TYPE_TEAM -> IncidentResponderTeamViewHolder.create(parent, onIncidentResponderClicked)
            VIEW_TYPE_USER -> IncidentResponderUserViewHolder.create(parent, onIncidentResponderClicked)
            else -> throw RuntimeException("Unknown view filterType: $viewType")
        }
    }

    /**
     * The cast holds because RecyclerView passes the holder it created for this position's view
     * type: a Team item yields VIEW_TYPE_TEAM and so an IncidentResponderTeamViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (val item = getItem(position)) {
        is ResponderListItem.Team -> (holder as IncidentResponderTeamViewHolder).bind(item)
        is ResponderListItem.User -> (holder as IncidentResponderUserViewHolder).bind(item)
    }.exhaustive

    class IncidentResponderTeamViewHolder(
        private val binding: ItemIncidentResponderTeamBinding,
        private val onIncidentResponderClicked: (responderId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(team: ResponderListItem.Team) {
            binding.run {
                textViewTeam.text = team.teamName
                textViewRole.text = team.role
                textViewAware.isVisible = team.aware
                // A disabled root ignores taps, so the listener below only fires for clickable
                // items, and isInvisible hides the arrow while keeping its space in the layout.
                root.isEnabled = team.isClickable
                imageViewArrow.isInvisible = !team.isClickable
                // The listener is set again on every bind because holders are recycled, so the
                // callback reports the responder shown now and not one bound earlier.
                root.setOnClickListener { onIncidentResponderClicked(team.responderId) }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onIncidentResponderClicked: (responderId: String) -> Unit
            ): IncidentResponderTeamViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row itself, while parent
                // still supplies the layout params.
                val binding = ItemIncidentResponderTeamBinding.inflate(inflater, parent, false)

                return IncidentResponderTeamViewHolder(binding, onIncidentResponderClicked)
            }
        }
    }

    class IncidentResponderUserViewHolder(
        private val binding: ItemIncidentResponderUserBinding,
        private val onIncidentResponderClicked: (responderId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: ResponderListItem.User) {
            binding.run {
                textViewAbbreviation.text = user.fullName.abbreviate()
                textViewFullName.text = user.fullName
                textViewEmailRole.text = user.emailRoles
                textViewAware.isVisible = user.aware
                root.isEnabled = user.isClickable
                imageViewArrow.isInvisible = !user.isClickable
                root.setOnClickListener { onIncidentResponderClicked(user.responderId) }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onIncidentResponderClicked: (responderId: String) -> Unit
            ): IncidentResponderUserViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemIncidentResponderUserBinding.inflate(inflater, parent, false)

                return IncidentResponderUserViewHolder(binding, onIncidentResponderClicked)
            }
        }
    }
}
