/*
 * Renders one ServiceDetailItem.Event row with its title, dates, description and a status set
 * through setIncidentStatus. isClickable switches the row between an enabled state that shows the
 * arrow and calls the item's onClick, and a disabled state.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailEventBinding

internal class ServiceDetailEventViewHolder(
	private val binding: ItemServiceDetailEventBinding
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: ServiceDetailItem.Event) {
		with(binding) {
			// Both branches reset the arrow, the enabled flag and the listener, so a recycled
			// holder drops the previous item's click handler.
			when (item.isClickable) {
				true -> {
					imageViewArrow.visibility = View.VISIBLE
					root.isEnabled = true
					root.setOnClickListener { item.onClick.invoke() }
				}

				false -> {
					imageViewArrow.visibility = View.GONE
					root.isEnabled = false
					root.setOnClickListener(null)
				}
			}
			textViewTitle.text = item.title
			textViewLastUpdated.text = item.updatedAt
			textViewCreationDate.text = item.createdAt
			textViewDescription.text = item.description
			textViewEventStatus.setIncidentStatus(item.status)
		}
	}

	companion object {
		fun create(
				parent: ViewGroup
		) = ServiceDetailEventViewHolder(
				ItemServiceDetailEventBinding.inflate(parent.inflater, parent, false)
		)
	}
}
