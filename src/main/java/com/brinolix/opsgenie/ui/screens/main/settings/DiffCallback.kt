/*
 * Tells DiffUtil which settings rows stand for the same setting and whether a row's contents
 * changed.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        // Inputs and headers match by title, info rows by description and clickable text by its
        // text, and other pairs match by subclass alone, so two Switch rows with the same title
        // count as one row.
        return when {
            oldItem is SettingsItem.Input.SingleChoice && newItem is SettingsItem.Input.SingleChoice -> oldItem.title == newItem.title
            oldItem is SettingsItem.Input.Switch && newItem is SettingsItem.Input.Switch -> oldItem.title == newItem.title
            oldItem is SettingsItem.Header && newItem is SettingsItem.Header -> oldItem.title == newItem.title
            oldItem is SettingsItem.Info && newItem is SettingsItem.Info -> oldItem.description == newItem.description
            oldItem is SettingsItem.SingleClickableText && newItem is SettingsItem.SingleClickableText -> oldItem.text == newItem.text
            else -> oldItem::class == newItem::class
        }
    }

    /**
     * Compares with equals, so a change in any field that takes part in equals makes DiffUtil
     * report the row as changed.
     */
    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return oldItem == newItem
    }
}
