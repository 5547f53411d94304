/*
 * Fills one notification-rule row from a PreferenceRule item: the rule name, the send-after text,
 * the switch, the progress overlay, the divider, the top margin and an optional source lozenge.
 * Taps are forwarded to the item's onClick, and whether the row is enabled follows isClickable.
 * Every visual property is set on each bind, so a recycled row never keeps state from the item it
 * showed before.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemNotificationRulesPreferenceRuleBinding

internal class NotificationRulesPreferenceRuleViewHolder(
    private val binding: ItemNotificationRulesPreferenceRuleBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationRuleItem.PreferenceRule) {
        // Clicks are delivered only while the root is enabled, so isClickable gates onClick even
        // though a listener is always set.
        binding.root.isEnabled = item.isClickable
        binding.root.setOnClickListener {
            item.onClick.invoke()
        }
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = if (item.index == 0) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_2dp)
            } else {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_0dp)
            }
        }.run {
            // Assigning layoutParams back requests a relayout, which an in-place edit of the
            // margins alone would not.
            binding.root.layoutParams = this
        }
        binding.textViewRule.text = item.name
        // Both texts use the same rule, written once each way: full opacity when the contact
        // method is enabled, 0.4 otherwise.
        binding.textViewRule.alpha = if (item.isContactMethodEnabled) 1f else .4f
        binding.textViewSendAfter.text = item.sendAfter
        binding.textViewSendAfter.alpha = if (!item.isContactMethodEnabled) .4f else 1f
        binding.switchSetting.isVisible = item.isSwitchVisible
        binding.switchSetting.isChecked = item.isEnabled
        binding.progressBarContainer.isVisible = item.isProgressVisible
        // The divider is hidden only on the first row, so it separates each later row from the one
        // above it.
        binding.viewDivider.isVisible = item.index != 0
        // The lozenge shows only when the flag is on and source is non-null and one of the allowed
        // values, which makes the !! calls below safe. For example, "og" gives a grey OPSGENIE
        // lozenge, "jna" gives a blue JIRA lozenge, and null or "xyz" hides it.
        if (item.isAppDifferentiationLozengeEnabled && item.source != null && ALLOWED_SRC_VALUES.contains(
                item.source
            )
        ) {
            binding.lozengeViewSource.isVisible = true
            binding.lozengeViewSource.appearance =
                getLozengeAppearanceBySource(item.source!!)
            binding.lozengeViewSource.text =
                getLozengeTextBySource(item.source!!)
        } else {
            // Hiding it explicitly matters for recycled rows whose previous item showed a lozenge.
            binding.lozengeViewSource.isVisible = false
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
        const val SOURCE_VALUE_APP_JIRA = "jna"
        const val SOURCE_VALUE_APP_OPSGENIE = "og"

        private val ALLOWED_SRC_VALUES = listOf(SOURCE_VALUE_APP_JIRA, SOURCE_VALUE_APP_OPSGENIE)

        /**
         * The row is inflated with attachToParent false because RecyclerView attaches item views
         * itself.
         */
        fun create(parent: ViewGroup): NotificationRulesPreferenceRuleViewHolder {
            val binding = ItemNotificationRulesPreferenceRuleBinding
                .inflate(parent.getInflater(), parent, false)

            return NotificationRulesPreferenceRuleViewHolder(binding = binding)
        }
    }
}
