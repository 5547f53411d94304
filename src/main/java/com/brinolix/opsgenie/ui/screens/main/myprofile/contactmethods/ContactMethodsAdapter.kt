/*
 * Shows ContactMethodItem rows in a RecyclerView and passes DiffCallback to the OGListAdapter
 * base. getItemViewType maps each item's subclass to an ItemType ordinal. onCreateViewHolder turns
 * that ordinal back into the matching view holder. onBindViewHolder then casts the holder by the
 * same item subclass before binding it.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class ContactMethodsAdapter : OGListAdapter<ContactMethodItem, RecyclerView.ViewHolder>(
    DiffCallback
) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ContactMethodItem.Header -> ItemType.Header
            is ContactMethodItem.Switch -> ItemType.Switch
            is ContactMethodItem.EditDeviceName -> ItemType.EditDeviceName
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Expects viewType to be an ordinal produced by getItemViewType. Any other value would
        // throw ArrayIndexOutOfBoundsException.
        return when (ItemType.values()[viewType]) {
            ItemType.Header -> ContactMethodsHeaderViewHolder.create(parent)
            ItemType.Switch -> ContactMethodsSwitchViewHolder.create(parent)
            ItemType.EditDeviceName -> ContactMethodsEditDeviceNameViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because the holder was created for this position's view type. A
        // mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is ContactMethodItem.Header ->
                (holder as ContactMethodsHeaderViewHolder).bind(item)
            is ContactMethodItem.Switch ->
                (holder as ContactMethodsSwitchViewHolder).bind(item)
            is ContactMethodItem.EditDeviceName ->
                (holder as ContactMethodsEditDeviceNameViewHolder).bind(item)
        }.exhaustive
    }

    private enum class ItemType {
        Header,
        Switch,
        EditDeviceName
    }
}
