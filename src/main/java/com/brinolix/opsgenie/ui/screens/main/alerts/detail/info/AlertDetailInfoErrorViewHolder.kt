/*
 * Shows an error info entry whose title may be null. create inflates the row, and bind either
 * fills the title or hides it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailInfoErrorBinding

class AlertDetailInfoErrorViewHolder(
    private val binding: ItemAlertDetailInfoErrorBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        info: AlertDetailInfoItem.Info.Error,
    ) {
        with(binding) {
            // Both the text and the visibility are set on each bind, so a recycled row never keeps
            // an old title. A null title gives empty text and GONE, while a title "x" gives text x
            // and VISIBLE.
            textViewTitle.text = info.title ?: ""
            textViewTitle.visibility = if (info.title != null) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): AlertDetailInfoErrorViewHolder {
            val binding = ItemAlertDetailInfoErrorBinding.inflate(parent.inflater, parent, false)
            return AlertDetailInfoErrorViewHolder(binding)
        }
    }
}
