/*
 * Feeds the settings list. Each SettingsItem kind maps to a private ItemType, whose ordinal serves
 * as the RecyclerView view type, and onCreateViewHolder maps it back to build the matching holder.
 * onBindViewHolder then casts the holder to that same kind before binding, and diffing is handed
 * to OGListAdapter with DiffCallback.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class SettingsAdapter : OGListAdapter<SettingsItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The when has no else and its result is used, so a new SettingsItem kind fails to compile
     * until it gets an ItemType here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SettingsItem.Header -> ItemType.Header
            is SettingsItem.Info -> ItemType.Info
            is SettingsItem.Input.SingleChoice -> ItemType.SingleChoice
            is SettingsItem.Input.Switch -> ItemType.Switch
            is SettingsItem.SingleClickableText -> ItemType.SingleClickableText
            is SettingsItem.PrivacyAndVersion -> ItemType.Version
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values() is indexed by the ordinal from getItemViewType, so 3 gives Switch; both
        // directions use the same enum, so reordering ItemType stays consistent.
        return when (ItemType.values()[viewType]) {
            ItemType.Header -> SettingsHeaderViewHolder.create(parent)
            ItemType.Info -> SettingsInfoViewHolder.create(parent)
            ItemType.SingleChoice -> SettingsSingleChoiceViewHolder.create(parent)
            ItemType.Switch -> SettingsSwitchViewHolder.create(parent)
            ItemType.SingleClickableText -> SettingsSingleClickableTextViewHolder.create(parent)
            ItemType.Version -> SettingsPrivacyAndVersionViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on the pairing above: RecyclerView binds a position only to a holder
        // created for its view type, so a mismatched mapping would throw ClassCastException.
        when (val item = getItem(position)) {
            is SettingsItem.Header -> (holder as SettingsHeaderViewHolder).bind(item)
            is SettingsItem.Info -> (holder as SettingsInfoViewHolder).bind(item)
            is SettingsItem.Input.SingleChoice -> (holder as SettingsSingleChoiceViewHolder).bind(item)
            is SettingsItem.Input.Switch -> (holder as SettingsSwitchViewHolder).bind(item)
            is SettingsItem.SingleClickableText -> (holder as SettingsSingleClickableTextViewHolder).bind(item)
            is SettingsItem.PrivacyAndVersion -> (holder as SettingsPrivacyAndVersionViewHolder).bind(item)
        }.exhaustive
    }

    private enum class ItemType {
        Header,
        Info,
        SingleChoice,
        Switch,
        SingleClickableText,
        Version
    }
}
