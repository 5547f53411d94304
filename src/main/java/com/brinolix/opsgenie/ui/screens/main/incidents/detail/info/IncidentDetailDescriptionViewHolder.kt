/*
 * Binds a description item to an expandable text view with a "See more"/"Collapse" button and a
 * fading shadow. The text view's state callback drives the button and shadow. The last reported
 * state is kept per holder, so a rebind restores it until reset clears it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailDescriptionBinding
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders.HasExpandCapability
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable

internal class IncidentDetailDescriptionViewHolder(
		private val binding: ItemIncidentDetailDescriptionBinding
) : RecyclerView.ViewHolder(binding.root), HasExpandCapability {

	companion object {

		fun create(parent: ViewGroup): IncidentDetailDescriptionViewHolder =
				IncidentDetailDescriptionViewHolder(ItemIncidentDetailDescriptionBinding.inflate(parent.getInflater(), parent, false))
	}

	/**
	 * This belongs to this holder only, so its latest state change becomes the starting state
	 * for its next bind until it is reset.
	 */
	private var lastExpandState: OGExpandableTextView.State = OGExpandableTextView.State.Collapsed

	/**
	 * Clears the text view and returns to Collapsed, so the next bind starts collapsed.
	 */
	override fun reset() {
		binding.textViewDescription.reset()
		lastExpandState = OGExpandableTextView.State.Collapsed
	}

	fun bind(description: IncidentDetailInfoItem.AdditionalInfo.Description) = with(binding) {
		// Top spacing appears only for the first description, index 0.
		spaceTop.visibility = if (description.index == 0) View.VISIBLE else View.GONE

		// The handler is assigned before the text is set, so any state reported during
		// setTextWithDefaultState reaches it.
		textViewDescription.onStateChanged = { state ->
			lastExpandState = state
			when (state) {
				OGExpandableTextView.State.Collapsed -> {
					buttonShowMore.visibility = View.VISIBLE
					buttonShowMore.text = "See more"
					viewShadow.visibility = View.VISIBLE
					viewShadow.alpha = 1f
				}
				is OGExpandableTextView.State.Collapsing -> {
					buttonShowMore.visibility = View.VISIBLE
					buttonShowMore.text = "See more"
					viewShadow.visibility = View.VISIBLE
					viewShadow.alpha = state.progress
				}
				OGExpandableTextView.State.Expanded -> {
					buttonShowMore.visibility = View.VISIBLE
					buttonShowMore.text = "Collapse"
					viewShadow.visibility = View.VISIBLE
					viewShadow.alpha = 0f
				}
				is OGExpandableTextView.State.Expanding -> {
					buttonShowMore.visibility = View.VISIBLE
					buttonShowMore.text = "Collapse"
					viewShadow.visibility = View.VISIBLE
					viewShadow.alpha = 1f - state.progress
				}
				// Static hides the button and the shadow.
				OGExpandableTextView.State.Static -> {
					buttonShowMore.visibility = View.GONE
					buttonShowMore.text = ""
					viewShadow.visibility = View.GONE
					viewShadow.alpha = 0f
				}
			}
		}
		// Passing lastExpandState lets a rebind keep a description expanded if it was expanded
		// before.
		textViewDescription.setTextWithDefaultState(description.description.linkifyHtml(), lastExpandState)
		textViewDescription.makeLinksClickable()
		// toggle changes the state, and the handler above then updates the button text and shadow.
		buttonShowMore.setOnClickListener {
			textViewDescription.toggle()
		}
	}
}
