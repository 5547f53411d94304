/*
 * Binds a communication item to a row with up to three tappable sections (command center, Slack,
 * incident status), shown only when their details are non-null. Taps pass the section's details to
 * the callbacks given to create. Dividers, the command-center arrow and the Slack icon's placement
 * change with how many sections are visible.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.dpToPx
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailCommunicationBinding

internal class IncidentDetailCommunicationViewHolder(
		private val binding: ItemIncidentDetailCommunicationBinding,
		private val commandCenterClickListener: (commandCenterDetails: IncidentDetailInfoItem.Communication.CommandCenter) -> Unit,
		private val slackClickListener: (slackDetails: IncidentDetailInfoItem.Communication.Slack) -> Unit,
		private val incidentStatusClickListener: (incidentStatusDetails: IncidentDetailInfoItem.Communication.IncidentStatus) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	companion object {

		/**
		 * Inflates without attaching to parent, because RecyclerView adds the item view itself.
		 */
		fun create(
				parent: ViewGroup,
				commandCenterClickListener: (commandCenterDetails: IncidentDetailInfoItem.Communication.CommandCenter) -> Unit,
				slackClickListener: (slackDetails: IncidentDetailInfoItem.Communication.Slack) -> Unit,
				incidentStatusClickListener: (incidentStatusDetails: IncidentDetailInfoItem.Communication.IncidentStatus) -> Unit
		): IncidentDetailCommunicationViewHolder =
				IncidentDetailCommunicationViewHolder(
						ItemIncidentDetailCommunicationBinding.inflate(parent.getInflater(), parent, false),
						commandCenterClickListener,
						slackClickListener,
						incidentStatusClickListener
				)
	}

	fun bind(communication: IncidentDetailInfoItem.Communication) = with(binding) {
		val hasCommandCenter = communication.commandCenter != null
		val hasSlack = communication.slack != null
		val hasIncidentStatus = communication.incidentStatus != null

		containerCommandCenter.visibility = if (hasCommandCenter) View.VISIBLE else View.GONE
		// The listener reads the nullable field again when tapped, so a tap forwards details only
		// when they exist.
		containerCommandCenter.setOnClickListener {
			communication.commandCenter?.also(commandCenterClickListener)
		}

		containerSlack.visibility = if (hasSlack) View.VISIBLE else View.GONE
		// A null Slack entry and an inactive channel both take the else branch. An inactive
		// channel named ops reads "Archived #ops". With no Slack entry, the container is hidden
		// anyway.
		textViewSlack.text = if (communication.slack?.active == true) {
			"#${communication.slack?.channelName}"
		} else {
			"Archived #${communication.slack?.channelName ?: ""}"
		}
		containerSlack.setOnClickListener {
			communication.slack?.also(slackClickListener)
		}

		containerIncidentStatus.visibility = if (hasIncidentStatus) View.VISIBLE else View.GONE
		containerIncidentStatus.setOnClickListener {
			communication.incidentStatus?.also(incidentStatusClickListener)
		}

		// The left divider separates command center and Slack. The right divider separates
		// incident status from whichever other section is shown. With only command center and
		// incident status, the left divider is gone and the right one is visible.
		viewDividerLeft.visibility = if (hasCommandCenter && hasSlack) View.VISIBLE else View.GONE
		viewDividerRight.visibility = if (hasIncidentStatus && (hasCommandCenter || hasSlack)) View.VISIBLE else View.GONE

		// Counts the true flags, giving 0 to 3 visible sections.
		val visibleChildrenCount = listOf(hasCommandCenter, hasSlack, hasIncidentStatus).filter { it }.size

		if (hasCommandCenter) {
			// The arrow appears only when command center is the only section. Passing 0 clears any
			// arrow left over from an earlier bind of this recycled holder.
			val arrowDrawable = if (visibleChildrenCount > 1) 0 else R.drawable.ic_key_arrow_right_blue
			textViewCommandCenter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrowDrawable, 0)
		}

		if (hasSlack) {
			// With all three sections visible, the icon sits above the text with 4dp padding. With
			// fewer, it sits at the start with 8dp padding.
			if (visibleChildrenCount > 2) {
				textViewSlack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_slack_18dp, 0, 0)
				textViewSlack.compoundDrawablePadding = binding.root.context.dpToPx(4f)
			} else {
				textViewSlack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_slack_18dp, 0, 0, 0)
				textViewSlack.compoundDrawablePadding = binding.root.context.dpToPx(8f)
			}
		}
	}
}
