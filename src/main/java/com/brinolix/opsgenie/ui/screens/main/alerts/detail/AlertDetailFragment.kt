/*
 * Shows one alert's detail as a tabbed pager driven by the view model's state. The alert
 * identifier arrives as a parcelable argument set by newInstance. Dagger fills the injected fields
 * in onAttach, before anything reads the view model, because the lazy view model needs the
 * injected factory. Render bindings in init set up the pager once, then follow the refresh flag,
 * the title and the tab list; each tab list change rebuilds the child fragments, restores the
 * selected page and rewires the listener that reports page selections back to the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentAlertDetailBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.invalidateToolbar
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.removeAllFragments
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AlertDetailFragment :
    BaseFragment(R.layout.fragment_alert_detail),
    ToolbarConfigurableFragment,
    HasAndroidInjector {

    companion object {
        const val TAG = "alert_detail"
        private val EXTRA_ALERT_IDENTIFIER = generateExtraKey("alert_identifier")
        fun newInstance(alertIdentifier: AlertIdentifier): AlertDetailFragment {
            return AlertDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ALERT_IDENTIFIER, alertIdentifier)
                }
            }
        }
    }

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var errorEventLogger: ErrorEventLogger

    @Inject lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * Read on first access, for example by logScreen; it throws if the fragment was created
     * without the argument that newInstance puts in.
     */
    val alertIdentifier: AlertIdentifier by lazy {
        arguments?.getParcelable<AlertIdentifier>(EXTRA_ALERT_IDENTIFIER)
            ?: throw NullPointerException("AlertIdentifier cannot be null.")
    }

    private val binding: FragmentAlertDetailBinding by FragmentViewBindingDelegate(
        FragmentAlertDetailBinding::class.java,
        this
    )
    /**
     * Scoped to this fragment's own store and built by the injected factory, so its first access
     * must come after injection in onAttach.
     */
    private val viewModel: AlertDetailViewModel by createViewModelLazy(
        AlertDetailViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    private lateinit var alertDetailPagerAdapter: OGViewPagerAdapter

    /**
     * Kept so the next tab rebuild can detach the old listener; without that, each rebuild would
     * add another listener and each selection would be reported once per rebuild.
     */
    private var pageChangeListener: SimpleOnPageChangeListener? = null

    /**
     * A var because the title binding replaces it with a copy; "Alert detail" shows until the
     * state supplies a title.
     */
    override var toolbarConfiguration: ToolbarConfiguration =
        ToolbarConfiguration("Alert detail")

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { viewPager }.setup {
                // Assigned here so the lateinit field exists before any tabs update, which
                // replaces it only for a non-empty tab list.
                alertDetailPagerAdapter = OGViewPagerAdapter(childFragmentManager)
                binding.tabLayout.setupWithViewPager(this)
                // One page per tab type stays loaded, so with four types every tab's fragment
                // stays alive while switching.
                offscreenPageLimit = AlertDetailTabType.values().size
                // The pager does not restore its own saved state; the shown page comes from
                // selectedPageIndex in the view model state instead.
                isSaveFromParentEnabled = false
                adapter = alertDetailPagerAdapter
            }

            view { swipeRefresh }
                .listenTo { isRefreshing }
                .update {
                    // The view is shown before refreshing starts; hiding is posted so it runs
                    // after the stop request has been handled.
                    if (it) {
                        this.visibility = View.VISIBLE
                        updateRefresh(true)
                    } else {
                        updateRefresh(false)
                        post { this.visibility = View.GONE }
                    }
                }

            listenTo { title }
                .update {
                    // copy keeps every other toolbar setting and changes only the title;
                    // invalidateToolbar then asks the host to redraw it.
                    toolbarConfiguration = toolbarConfiguration.copy(title = it)
                    invalidateToolbar()
                }

            listenTo { tabs }
                .update { tabs ->
                    val childFragmentManager = childFragmentManager
                    // Old tab fragments are removed first so fragments from the previous tab list
                    // do not stay in the child manager next to the new ones.
                    childFragmentManager.removeAllFragments()

                    if (tabs.isNotEmpty()) {
                        alertDetailPagerAdapter = OGViewPagerAdapter(childFragmentManager)
                        tabs.forEach {
                            // The when must cover every tab type, so a new type cannot compile
                            // until it has a label and a fragment here.
                            val (tabName, fragment) = when (it.type) {
                                AlertDetailTabType.Detail ->
                                    "Detail" to
                                        AlertDetailInfoFragment.newInstance(it.alertId)
                                AlertDetailTabType.Notes ->
                                    "Notes" to
                                        AlertDetailNotesFragment.newInstance(it.alertId)
                                AlertDetailTabType.Logs ->
                                    "Logs" to
                                        AlertDetailLogsFragment.newInstance(it.alertId)
                                AlertDetailTabType.ResponderStates ->
                                    "Responder states" to
                                        AlertDetailResponderStatesFragment.newInstance(it.alertId)
                            }.exhaustive

                            alertDetailPagerAdapter.addFragment(
                                title = tabName,
                                fragment = fragment
                            )
                        }
                    }

                    // For an empty tab list the pager gets back whichever adapter was assigned
                    // last.
                    binding.viewPager.adapter = alertDetailPagerAdapter
                    // Restores the page stored in state without animation; with selectedPageIndex
                    // 2, the third tab added above is shown directly.
                    viewModel.withState { latestState ->
                        binding.viewPager.setCurrentItem(latestState.selectedPageIndex, false)
                    }

                    val pager = binding.viewPager
                    val listener = SimpleOnPageChangeListener()
                    listener.onPageSelected { position -> viewModel.onPageSelected(position) }
                    // Detaches the listener from the previous rebuild before the new one is stored
                    // and attached.
                    pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
                    pageChangeListener = listener
                    pager.addOnPageChangeListener(listener)
                    // Report the page that is already shown, since no selection event fires for it
                    listener.onPageSelected(pager.currentItem)

                    // The tab strip becomes visible only once a tabs update has run.
                    binding.tabLayoutContainer.visibility = View.VISIBLE
                }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            // Only the back navigation event is handled; any other event is ignored.
            if (it == AlertDetailEvent.NavigateToBack) popFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are ready before any
        // lifecycle work that reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Tab fragments can add their own menu items, because each child that declares a menu is
        // asked to fill this fragment's menu.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.hasOptionsMenu()) {
                fragment.onCreateOptionsMenu(menu, inflater)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each child that declares a menu also gets to update its items before the menu is shown.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.hasOptionsMenu()) {
                fragment.onPrepareOptionsMenu(menu)
            }
        }
    }

    /**
     * Reading alertIdentifier here throws if the argument is missing; its qualifier and type name
     * are attached to the screen record.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            screenName = AnalyticScreenType.AlertDetail.screenName,
            data = mapOf(
                "qualifier" to alertIdentifier.qualifier,
                "type" to alertIdentifier.type.name
            )
        )
    }

    /**
     * Child fragments that ask their parent for an injector are served by this injected
     * dispatcher.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
}
