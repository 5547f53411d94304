/*
 * A list row for a section title. create inflates the header layout, and bind writes the item's
 * title into its text view each time the row is reused.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSelectRecipientHeaderBinding

internal class SelectRecipientHeaderViewHolder(
    private val binding: ItemSelectRecipientHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SelectRecipientHeaderViewHolder {
            val inflater = parent.inflater
            // attachToRoot is false because RecyclerView attaches the row view itself, and
            // attaching it here would add it twice.
            val binding = ItemSelectRecipientHeaderBinding.inflate(
                inflater, parent, false
            )

            return SelectRecipientHeaderViewHolder(binding)
        }
    }

    fun bind(header: SelectRecipientItem.Header) {
        binding.textViewTitle.setText(header.title)
    }
}
