/*
 * Shows the transition banner card in the dashboard list. It chooses the header, description and
 * button text by the item's isJiraAppAvailable flag. create inflates the binding, and bind fills
 * the texts from resourceProvider and installs the button handler, which passes the same flag to
 * listener so the caller knows which variant was tapped.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardTransitionBannerBinding
import com.brinolix.opsgenie.util.ResourceProvider
import android.view.ViewGroup

internal class DashboardTransitionBannerViewHolder(
    private val binding: ItemDashboardTransitionBannerBinding,
    private val resourceProvider: ResourceProvider,
    private val listener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(transitionBanner: DashboardListItem.TransitionBanner) {
        with(binding) {
            with(resourceProvider) {
                // Both branches set all three texts, so a recycled holder never keeps text from
                // the other variant.
                if (transitionBanner.isJiraAppAvailable) {
                    headerTitle.text = getString(R.string.transition_dashboard_banner_header_jira_available)
                    description.text = getString(R.string.transition_dashboard_banner_description_jira_available)
                    button.text = getString(R.string.transition_dashboard_banner_cta_jira_available)
                } else {
                    headerTitle.text = getString(R.string.transition_dashboard_banner_header_jira_not_available)
                    description.text = getString(R.string.transition_dashboard_banner_description_jira_not_available)
                    button.text = getString(R.string.transition_dashboard_banner_cta_jira_not_available)
                }
                // The listener is set on every bind, so a rebind with a different flag changes
                // what a click reports.
                setClickListener(transitionBanner.isJiraAppAvailable)

            }
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so repeated binds do not stack handlers;
     * the flag is captured as a value at bind time.
     */
    private fun setClickListener(isJiraAppAvailable: Boolean) {
        binding.button.setOnClickListener {
            listener.invoke(isJiraAppAvailable)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            resourceProvider: ResourceProvider,
            listener: (Boolean) -> Unit,
        ): DashboardTransitionBannerViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ItemDashboardTransitionBannerBinding.inflate(parent.inflater, parent, false)
            return DashboardTransitionBannerViewHolder(
                binding,
                resourceProvider,
                listener
            )
        }
    }

}
