/*
 * Binds a switch row: it sets the title, the switch state, a progress spinner and a divider, and
 * forwards row clicks to the item's callback.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsSwitchBinding

class SettingsSwitchViewHolder(private val binding: ItemSettingsSwitchBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsItem.Input.Switch) {
        with(binding) {
            root.run {
                // The row takes clicks only when it is not loading and is enabled. With isEnabled
                // true and progress visible, the row is disabled, while the switch below stays
                // enabled.
                isEnabled = !item.isProgressVisible && item.isEnabled
                setOnClickListener {
                    item.onClick()
                }
            }
            textViewTitle.text = item.title
            // isInvisible keeps the spinner's space in the layout, whereas the divider uses
            // isVisible and collapses when hidden.
            progressBar.isInvisible = !item.isProgressVisible
            switchSetting.isChecked = item.isChecked
            switchSetting.isEnabled = item.isEnabled
            viewDivider.isVisible = item.index != 0
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsSwitchViewHolder {
            val binding = ItemSettingsSwitchBinding.inflate(parent.inflater, parent, false)
            return SettingsSwitchViewHolder(binding)
        }
    }
}
