/*
 * Fills a plain preference row from a Preference item: the name, switch visibility and checked
 * state, and the progress overlay, with taps forwarded to the item's onClick. Unlike the rule row,
 * it sets no margin, divider, alpha or lozenge.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemNotificationRulesPreferenceBinding

internal class NotificationRulesPreferenceViewHolder(
    private val binding: ItemNotificationRulesPreferenceBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationRuleItem.Preference) {
        // Clicks reach onClick only while the root is enabled, and that is decided by isClickable.
        binding.root.isEnabled = item.isClickable
        binding.root.setOnClickListener {
            item.onClick.invoke()
        }
        binding.textViewPreference.text = item.name
        binding.switchSetting.isVisible = item.isSwitchVisible
        binding.switchSetting.isChecked = item.isEnabled
        binding.progressBarContainer.isVisible = item.isProgressVisible
    }

    companion object {
        /**
         * The row is inflated without attaching, leaving RecyclerView to add it to the parent.
         */
        fun create(parent: ViewGroup): NotificationRulesPreferenceViewHolder {
            val binding = ItemNotificationRulesPreferenceBinding
                .inflate(parent.getInflater(), parent, false)

            return NotificationRulesPreferenceViewHolder(binding = binding)
        }
    }
}
