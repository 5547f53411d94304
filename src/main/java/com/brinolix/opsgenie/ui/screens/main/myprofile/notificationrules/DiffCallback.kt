/*
 * Matches notification rule rows by key; a matched row redraws only when the old and new rows
 * differ by equality.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<NotificationRuleItem>() {
    override fun areItemsTheSame(oldItem: NotificationRuleItem, newItem: NotificationRuleItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: NotificationRuleItem, newItem: NotificationRuleItem): Boolean {
        return oldItem == newItem
    }
}
