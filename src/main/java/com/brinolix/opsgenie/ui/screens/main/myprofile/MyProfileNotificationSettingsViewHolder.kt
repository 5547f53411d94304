/*
 * Holds the inflated notification-settings row and sends taps on its three buttons to the matching
 * callbacks of a MyProfileItem.NotificationSettings.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemMyProfileNotificationSettingsBinding

internal class MyProfileNotificationSettingsViewHolder(private val binding: ItemMyProfileNotificationSettingsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are replaced on every bind, so a recycled holder calls the lambdas of the item it
     * was last bound to, never those of an earlier item.
     */
    fun bind(item: MyProfileItem.NotificationSettings) {
        with(binding) {
            buttonNotificationRules.setOnClickListener { item.onClickNotificationRules() }
            buttonContactMethods.setOnClickListener { item.onClickContactMethods() }
            buttonSounds.setOnClickListener { item.onClickSounds() }
        }
    }

    companion object {

        /**
         * Passing false for attachToParent leaves attaching to RecyclerView, while parent still
         * supplies the layout params.
         */
        fun create(parent: ViewGroup) = MyProfileNotificationSettingsViewHolder(
            ItemMyProfileNotificationSettingsBinding.inflate(
                parent.inflater, parent, false
            )
        )
    }
}
