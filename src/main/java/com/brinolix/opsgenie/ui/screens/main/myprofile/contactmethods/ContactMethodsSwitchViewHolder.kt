/*
 * Binds one ContactMethodItem.Switch into a RecyclerView row. The companion's create inflates the
 * layout and wraps it in a holder, and bind then copies the item's flags into the row's click
 * handling, switch state and visibility. A source lozenge appears only when the item enables it
 * and its source is one of the two allowed constants. Its colour and text are then chosen per
 * source by the two private helpers.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemContactMethodsSwitchBinding

class ContactMethodsSwitchViewHolder(
    private val binding: ItemContactMethodsSwitchBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContactMethodItem.Switch) {
        with(binding) {
            root.isEnabled = item.isClickable
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous item's callback.
            root.setOnClickListener {
                item.onClick()
            }

            textViewTo.text = item.to
            switchSetting.isChecked = item.isEnabled

            switchSetting.isVisible = item.isSwitchVisible

            progressBarContainer.isVisible = item.isProgressVisible

            // Only the row at index 0 hides its divider: index 0 gives false, and index 1 or
            // higher gives true.
            viewDivider.isVisible = item.index != 0

            // add app differentiation lozenge
            if (item.isAppDifferentiationLozengeEnabled && item.source != null
                && ALLOWED_SRC_VALUES.contains(item.source)
            ) {
                lozengeViewSource.visibility = View.VISIBLE

                // Both helpers are reached only with a source in ALLOWED_SRC_VALUES, so their else
                // branches are not hit from bind.
                lozengeViewSource.appearance = getLozengeAppearanceBySource(item.source)
                lozengeViewSource.text = getLozengeTextBySource(item.source)
            } else {
                // GONE rather than INVISIBLE, so the lozenge takes no space. Resetting it here
                // also clears a lozenge that a recycled holder showed for an earlier item.
                lozengeViewSource.visibility = View.GONE
            }
        }
    }

    private fun getLozengeAppearanceBySource(source: String): LozengeView.Appearance {
        return when (source) {
            SOURCE_VALUE_APP_OPSGENIE -> LozengeView.Appearance.GREY
            SOURCE_VALUE_APP_JIRA -> LozengeView.Appearance.BLUE
            else -> LozengeView.Appearance.DEFAULT
        }
    }

    private fun getLozengeTextBySource(source: String): String {
        return when (source) {
            SOURCE_VALUE_APP_OPSGENIE -> "OPSGENIE"
            SOURCE_VALUE_APP_JIRA -> "JIRA"
            else -> ""
        }
    }

    companion object {
        fun create(parent: ViewGroup) =
            with(parent.getInflater()) {
                // attachToRoot is false because RecyclerView attaches item views itself.
                val binding = ItemContactMethodsSwitchBinding.inflate(this, parent, false)
                ContactMethodsSwitchViewHolder(binding)
            }

        private val ALLOWED_SRC_VALUES = listOf(SOURCE_VALUE_APP_JIRA, SOURCE_VALUE_APP_OPSGENIE)

        const val SOURCE_VALUE_APP_OPSGENIE = "og"
        const val SOURCE_VALUE_APP_JIRA = "jna"
    }
}
