/*
 * Binds the postmortem section row of an incident detail list, switching between a loading
 * placeholder and an info block. `bind` reads the section's flags to decide enablement, visibility
 * and texts. The due-date label comes from `getPostmortemDueDate`, which picks one of three string
 * resources or an empty string. Clicks on the row go back through the injected section listener,
 * and `create` inflates the binding detached from the parent.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailSectionPostmortemBinding
import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus
import com.brinolix.opsgenie.ui.screens.main.postmortem.util.getPostmortemStatusAppearance
import com.brinolix.opsgenie.util.ResourceProvider

class IncidentDetailSectionPostmortemViewHolder(
    private val binding: ItemIncidentDetailSectionPostmortemBinding,
    private val sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit,
    private val resourceProvider: ResourceProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(postmortem: IncidentDetailInfoItem.Sections.Postmortem) {

        // The row accepts taps only when a postmortem exists and no info request is running; a
        // disabled view does not deliver touch clicks to the listener attached below.
        binding.root.isEnabled = postmortem.isPostmortemAvailable && !postmortem.isPostmortemInfoRequestInProgress

        binding.root.setOnClickListener {
            sectionItemClickListener(postmortem)
        }

        // While the request runs, the texts are left untouched and keep whatever a previous bind
        // set, but the info container is hidden below, so the stale values are not shown.
        if (!postmortem.isPostmortemInfoRequestInProgress) {
            val publishDueDate = getPostmortemDueDate(postmortem)
            with(binding) {
                postmortemTitle.text = postmortem.title
                postmortemState.setText(postmortem.status.description)
                postmortemDueDate.text = publishDueDate
                postmortemState.appearance = getPostmortemStatusAppearance(postmortem.status)
                // Each child view is hidden when it has nothing to show: an empty title, a
                // `NoPostmortem` status, or an empty due-date string.
                postmortemTitle.isVisible = postmortem.title.isNotEmpty()
                postmortemState.isVisible = postmortem.status != PostmortemInfoStatus.NoPostmortem
                postmortemDueDate.isVisible = publishDueDate.isNotEmpty()
                imageViewArrow.isVisible = postmortem.isPostmortemAvailable
            }
        }

        // Exactly one of the info container and the placeholder is visible, keyed on the same
        // in-progress flag.
        binding.postmortemInfoContainer.isVisible = !postmortem.isPostmortemInfoRequestInProgress
        binding.placeholderViewContainer.isVisible = postmortem.isPostmortemInfoRequestInProgress
    }

    /**
     * Chooses the due-date text. If `isPostmortemRequired` is false, it returns `notRequired`
     * whatever the date. If the formatted date is blank, it returns "" when a postmortem exists,
     * which hides the label, and `noPostmortem` otherwise. Any other date is inserted into the
     * `postmortemDueDate` format string.
     */
    private fun getPostmortemDueDate(postmortem: IncidentDetailInfoItem.Sections.Postmortem) = when {
        !postmortem.isPostmortemRequired -> resourceProvider.getString(R.string.notRequired)
        else -> when {
            postmortem.postmortemPublishDueDateFormatted.isBlank() -> when {
                postmortem.isPostmortemAvailable -> ""
                else -> resourceProvider.getString(R.string.noPostmortem)
            }
            else -> resourceProvider.getString(
                R.string.postmortemDueDate,
                postmortem.postmortemPublishDueDateFormatted
            )
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit,
            resourceProvider: ResourceProvider
        ): IncidentDetailSectionPostmortemViewHolder =
            IncidentDetailSectionPostmortemViewHolder(
                binding = ItemIncidentDetailSectionPostmortemBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                sectionItemClickListener = sectionItemClickListener,
                resourceProvider
            )

    }
}
