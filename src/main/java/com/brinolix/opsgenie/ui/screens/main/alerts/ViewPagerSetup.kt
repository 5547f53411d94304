/*
 * Sets up the alerts tab pager and keeps it bound to state. The activeTabs state builds a fresh
 * adapter of AlertListFragment pages. Page selections go back to the view model through
 * onPageChanged, and the resulting currentTab is logged as a screen view. The positionOfCurrentTab
 * state drives which page is shown.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.widget.OGViewPager
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment
import com.brinolix.stategeniebindings.ViewBindingContext

class ViewPagerSetup(
    private val alertsFragment: AlertsFragment,
    private val context: ViewBindingContext<AlertsState, FragmentAlertsBinding>
) : (OGViewPager) -> Unit {
    override fun invoke(viewPager: OGViewPager) {
        // Starts with an empty adapter; pages are added only when the activeTabs listener runs.
        alertsFragment.alertsPagerAdapter = OGViewPagerAdapter(alertsFragment.childFragmentManager)
        // Keeps as many offscreen pages on each side as there are filter types; saved-search tabs
        // do not raise the limit.
        viewPager.offscreenPageLimit = AlertFilterType.values().size
        alertsFragment.binding.tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = alertsFragment.alertsPagerAdapter
        val pageChangeListener = SimpleOnPageChangeListener()
        pageChangeListener.onPageSelected { pageIndex ->
            val adapter = alertsFragment.binding.viewPager.adapter
            // Skips a selection while the adapter is missing or empty, such as the initial report
            // before any tabs arrive, so no index reaches the view model for a page that does not
            // exist.
            if (adapter != null && adapter.count > 0) {
                alertsFragment.viewModel.onPageChanged(pageIndex)
                // currentTab is read after onPageChanged; when it is null, no screen is logged.
                alertsFragment.viewModel.state().value.currentTab?.let { tabType ->
                    val extras = when (tabType) {
                        is AlertTabType.AlertDefaultTab -> {
                            mapOf("filter" to tabType.filterType.title)
                        }
                        is AlertTabType.AlertSavedSearchTab -> {
                            mapOf("savedSearchId" to tabType.savedSearch.id)
                        }
                    }
                    alertsFragment.errorEventLogger.recordScreen(
                        AnalyticScreenType.AlertList.screenName,
                        extras
                    )
                }
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Report the page that is already selected when the listener is attached
        pageChangeListener.onPageSelected(viewPager.currentItem)
        context.run { viewPager.listenTo { activeTabs } }.update { tabs ->
            // Rebuild the pager adapter whenever the active tabs change
            alertsFragment.alertsPagerAdapter = OGViewPagerAdapter(alertsFragment.childFragmentManager)
            tabs.forEach { tabType ->
                when (tabType) {
                    is AlertTabType.AlertDefaultTab -> {
                        alertsFragment.alertsPagerAdapter.addFragment(
                            tabType.filterType.title,
                            AlertListFragment.newInstance(tabType.filterType)
                        )
                    }
                    is AlertTabType.AlertSavedSearchTab -> {
                        alertsFragment.alertsPagerAdapter.addFragment(
                            tabType.savedSearch.name ?: "-",
                            AlertListFragment.newInstance(tabType.savedSearch)
                        )
                    }
                }
            }
            // The new adapter replaces every page at once; the old adapter is not updated in
            // place.
            adapter = alertsFragment.alertsPagerAdapter
        }
        // A null position selects the first tab; an animated change of item fires the listener
        // above, which logs the screen again.
        context.run { viewPager.listenTo { positionOfCurrentTab } }.update { position ->
            setCurrentItem(position ?: 0, true)
        }
    }
}
