/*
 * Shows a tabbed pager of on-call schedule pages, one per entry in the view model's tabs, with a
 * toolbar search box whose text goes to the view model. Dagger fills the injected fields in
 * onAttach, before the lazily built view model first reads viewModelFactory. setUpUi installs an
 * empty adapter and a listener that records the selected tab, then observeViewModel swaps in a new
 * adapter each time the tab list changes. The search query survives recreation through the
 * saved-state bundle under STATE_SEARCH.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentWhoIsOnCallBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setupSearchView
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WhoIsOnCallFragment : BaseFragment(R.layout.fragment_who_is_on_call), ToolbarConfigurableFragment, HasAndroidInjector, SideMenuFragment {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var opsgenieUserTracker: OpsgenieUserTracker

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    private lateinit var adapter: OGViewPagerAdapter

    private val binding by FragmentViewBindingDelegate(FragmentWhoIsOnCallBinding::class.java, this)

    /**
     * Scoped to this fragment's own store and built by the injected factory with empty creation
     * extras, so it must not be read before onAttach has run injection.
     */
    private val viewModel: WhoIsOnCallViewModel by createViewModelLazy(
        WhoIsOnCallViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the lateinit fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call skips setup when the menu has no search item; the box is prefilled with
        // the current query, or empty when there is none, and every text change and submit goes to
        // the view model.
        menu.findItem(R.id.action_search)?.setupSearchView(
            getString(R.string.search),
            viewModel.getSearchQuery() ?: "",
            { viewModel.onQueryTextChanged(it) },
            { viewModel.onQueryTextSubmitted(it) })
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Starts with no pages; they appear only once observeViewModel receives the tab list and
        // installs its own adapter.
        adapter = OGViewPagerAdapter(childFragmentManager)

        binding.run {
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(binding.viewPager)

            // Records the selected tab as a screen whenever the page changes
            val listener = SimpleOnPageChangeListener().apply {
                onPageSelected {
                    // Nothing is recorded while the tab list has no value yet.
                    viewModel.tabs.value?.get(it)?.let { scheduleType ->
                        errorEventLogger.recordScreen(
                            AnalyticScreenType.WhoIsOnCallTab.screenName,
                            mapOf("tab" to scheduleType.title)
                        )
                    }
                }
            }
            viewPager.addOnPageChangeListener(listener)
            viewPager.run {
                // Adding a listener does not report the page already showing, so it is called once
                // by hand for currentItem.
                listener.onPageSelected(currentItem)
            }
        }

        // The bundle is null on first creation; after recreation, a query saved by
        // onSaveInstanceState is replayed to the view model as if typed.
        savedInstanceState?.run {
            getString(STATE_SEARCH, null)?.let {
                viewModel.onQueryTextChanged(it)
            }
        }

    }

    override fun observeViewModel() {
        viewModel.tabs.nonNullObserve(this) { tabs ->
            adapter = OGViewPagerAdapter(childFragmentManager)
            tabs.forEach { scheduleType ->
                adapter.addFragment(scheduleType.title, OnCallSchedulesPageFragment.newInstance(scheduleType))
            }
            binding.viewPager.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-null query is stored, so setUpUi finds no key when no search was entered.
        viewModel.getSearchQuery()?.let {
            outState.putString(STATE_SEARCH, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun logScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.WhoIsOnCall)
    }

    override val sideMenuFragmentType get() = SideMenuFragmentType.WhoIsOnCall

    /**
     * Lets child fragments such as the schedule pages be injected from this fragment's
     * subcomponent.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override val toolbarConfiguration get() = ToolbarConfiguration("Who is on-call")

    companion object {
        // Bundle key written in onSaveInstanceState and read back in setUpUi.
        private const val STATE_SEARCH = "search"

        fun newInstance() = WhoIsOnCallFragment()
    }
}
