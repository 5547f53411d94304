/*
 * Renders one ServiceDetailItem.EventUpdate in a RecyclerView list. Its index picks the row's
 * look: index 0 shows the divider and gives the title a 16dp top margin, while any other index
 * hides the divider and uses no margin. The description is passed through linkifyHtml and its
 * links are made clickable.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailEventUpdateBinding
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable

internal class ServiceDetailEventUpdateViewHolder(
	private val binding: ItemServiceDetailEventUpdateBinding
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: ServiceDetailItem.EventUpdate) {
		with(binding) {
			viewDivider.isGone = item.index != 0
			textViewTitle.text = item.title
			// Both margin branches are applied on every bind, so a recycled holder never keeps the
			// spacing from a previous index.
			textViewTitle.layoutParams = (textViewTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
				topMargin = if (item.index == 0)
					root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp) else
					root.context.resources.getDimensionPixelSize(R.dimen.margin_0dp)
			}
			textViewDescription.text = item.description.linkifyHtml()
			textViewDescription.isVisible = item.description.isNotEmpty()
			textViewDescription.makeLinksClickable()
			textViewCreationDate.text = item.createdAt
		}
	}

	companion object {
		fun create(
				parent: ViewGroup
		) = ServiceDetailEventUpdateViewHolder(
				ItemServiceDetailEventUpdateBinding.inflate(parent.inflater, parent, false)
		)
	}
}
