/*
 * Shows one device-name row. bind writes the name, enabled state, click handler and progress
 * visibility onto the binding. create inflates the layout against parent without attaching it.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemContactMethodsEditDeviceNameBinding

class ContactMethodsEditDeviceNameViewHolder(private val binding: ItemContactMethodsEditDeviceNameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContactMethodItem.EditDeviceName) {
        with(binding) {
            root.isEnabled = item.isClickable
            // The listener is replaced on every bind, so a recycled holder calls only the latest
            // item's onClick.
            root.setOnClickListener {
                item.onClick()
            }
            textViewDeviceName.text = item.name

            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            progressBarContainer.visibility = if (item.isProgressVisible) View.VISIBLE else View.GONE

        }
    }

    companion object {
        fun create(parent: ViewGroup): ContactMethodsEditDeviceNameViewHolder {
            return ContactMethodsEditDeviceNameViewHolder(
                ItemContactMethodsEditDeviceNameBinding.inflate(parent.getInflater(), parent, false)
            )
        }
    }

}
