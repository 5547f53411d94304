/*
 * Inflates and binds one default section row. It sets the title from the item's type, indents
 * every row except the one at index 0, and reports a click by passing the bound item to the shared
 * section listener.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailSectionDefaultBinding

internal class IncidentDetailSectionDefaultViewHolder(
    private val binding: ItemIncidentDetailSectionDefaultBinding,
    private val sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(default: IncidentDetailInfoItem.Sections.Default) {
        default.run {
            // Index 0 gets margin_0dp and every other index gets margin_16dp, converted to whole
            // pixels. For example, the item at index 2 is indented by the 16dp value, so the first
            // section sits flush with the edge.
            binding.viewSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart =
                    if (index == 0) with(binding.root) {
                        context.resources.getDimensionPixelSize(R.dimen.margin_0dp)
                    } else with(binding.root) {
                        context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    }
            }
            binding.textViewTitle.text = type.title
            // The lambda captures the item from this bind call, and rebinding replaces the
            // listener, so a click always reports the row's current item.
            binding.root.setOnClickListener { sectionItemClickListener.invoke(this) }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            sectionItemClickListener: (IncidentDetailInfoItem.Sections) -> Unit
        ) =
            IncidentDetailSectionDefaultViewHolder(
                ItemIncidentDetailSectionDefaultBinding.inflate(parent.inflater, parent, false),
                sectionItemClickListener
            )
    }
}
