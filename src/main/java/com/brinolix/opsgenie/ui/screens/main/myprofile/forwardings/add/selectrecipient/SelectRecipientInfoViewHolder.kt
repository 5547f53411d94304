/*
 * A static information row for the picker list. It inflates its layout and keeps no binding,
 * because the adapter binds nothing to it.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSelectRecipientInfoBinding

internal class SelectRecipientInfoViewHolder(
    binding: ItemSelectRecipientInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SelectRecipientInfoViewHolder {
            val inflater = parent.inflater
            // attachToRoot is false because RecyclerView adds the inflated row to the parent
            // itself.
            val binding = ItemSelectRecipientInfoBinding.inflate(
                inflater, parent, false
            )

            return SelectRecipientInfoViewHolder(binding)
        }
    }
}
