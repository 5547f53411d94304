/*
 * Binds a migration banner list item into a RecyclerView row, taking the description, header and
 * button text from the item's destination, license and app-availability flags through
 * ResourceProvider. The companion `create` inflates the row and hands in two caller-supplied
 * callbacks. `bind` sets all the texts first and then installs the click listeners. The button
 * listener captures the availability flag of the item being bound, and rebinding a recycled holder
 * replaces it.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardMigrationBannerBinding
import com.brinolix.opsgenie.util.ResourceProvider

internal class DashboardMigrationBannerViewHolder(
    private val binding: ItemDashboardMigrationBannerBinding,
    private val resourceProvider: ResourceProvider,
    private val buttonClickListener: (isJiraAppAvailable: Boolean) -> Unit,
    private val readMoreListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(migrationBanner: DashboardListItem.MigrationBanner) {

        with(binding) {
            // Branch order matters. The first branch needs the destination flag and both license
            // flags. If the destination flag is set but either license is missing, the second
            // branch applies. If the destination flag is unset, the last text is used whatever the
            // licenses are, so a row with both licenses but no destination flag still gets the
            // last text.
            description.text = when {
                migrationBanner.isMigrationDestinationCompass && migrationBanner.hasJiraLicense && migrationBanner.hasCompassLicense ->
                    resourceProvider.getString(R.string.migration_dashboard_banner_description_compass_with_jira_license)

                migrationBanner.isMigrationDestinationCompass ->
                    resourceProvider.getString(R.string.migration_dashboard_banner_description_compass_without_jira_license)

                else ->
                    resourceProvider.getString(R.string.migration_dashboard_banner_description_jsm)
            }

            if(migrationBanner.isJiraAppAvailable){
                headerTitle.text = resourceProvider.getString(R.string.transition_dashboard_banner_header_jira_available)
                button.text = resourceProvider.getString(R.string.transition_dashboard_banner_cta_jira_available)
            } else{
                headerTitle.text = resourceProvider.getString(R.string.transition_dashboard_banner_header_jira_not_available)
                button.text = resourceProvider.getString(R.string.transition_dashboard_banner_cta_jira_not_available)
            }

            readMoreCta.text =
                resourceProvider.getString(R.string.migration_dashboard_banner_read_more_cta)

            // Listeners are reinstalled on every bind, because a recycled holder would otherwise
            // keep the flag captured for a previous item.
            setClickListener(migrationBanner.isJiraAppAvailable)
        }
    }

    private fun setClickListener(isJiraAppAvailable: Boolean) {
        with(binding) {
            // The flag is the value captured at bind time, so the callback can pick its action
            // without reading the item again.
            button.setOnClickListener { buttonClickListener.invoke(isJiraAppAvailable) }
            readMoreCta.setOnClickListener {
                readMoreListener.invoke()
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            resourceProvider: ResourceProvider,
            buttonClickListener: (isJiraAppAvailable: Boolean) -> Unit,
            readMoreListener: () -> Unit,
        ): DashboardMigrationBannerViewHolder {
            // Passing the parent with attachToRoot false gives the row proper layout params while
            // leaving attachment to RecyclerView.
            val binding = ItemDashboardMigrationBannerBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return DashboardMigrationBannerViewHolder(
                binding,
                resourceProvider,
                buttonClickListener,
                readMoreListener
            )
        }
    }
}
