/*
 * Shows the user's forwardings as one swipeable tab per ForwardingType, with an add button in the
 * toolbar menu and a migration banner above the pager. Dependencies are injected in onAttach
 * before anything else reads them. onCreate registers a child fragment result listener that hands
 * a newly added Forwarding to the view model. After that the view model drives the screen through
 * commands: delete confirmation, pager moves, an action picker and opening forwarding rules in the
 * Jira app, while a separate stream toggles the banner. User choices go back to the view model
 * through its callbacks.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentForwardingsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchForwardingRulesInJiraAppIfAvailable
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForwardingsFragment :
    BaseFragment(R.layout.fragment_forwardings),
    ToolbarConfigurableFragment,
    HasAndroidInjector {

    private val binding: FragmentForwardingsBinding by FragmentViewBindingDelegate(FragmentForwardingsBinding::class.java, this)

    /**
     * Created lazily from the injected viewModelFactory, so the view model must not be read before
     * onAttach has run injection.
     */
    private val viewModel: ForwardingsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var myProfileAnalyticsTracker: MyProfileAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Must run first: the tracker called on the next line and every other lateinit field are
        // only set by this call.
        AndroidSupportInjection.inject(this)
        myProfileAnalyticsTracker.forwardingsScreen()
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_forwardings, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val clazz = AddForwardingDialogFragment::class
        // Listening on childFragmentManager with the add dialog's request key means only results
        // posted through this fragment's child manager, with this fragment as lifecycle owner,
        // reach the view model.
        childFragmentManager.setFragmentResultListener(
            clazz.getRequestKeyNameFor(""),
            this
        ) { _, bundle ->
            // Result key is built from the sender class and the result type
            bundle.getParcelable<Forwarding>("${clazz.simpleName}_${Forwarding::class.simpleName}_RESULT_KEY")?.apply {
                // If the bundle has no Forwarding under the built key, the safe call skips this
                // and the result is ignored.
                viewModel.onForwardingAddedByMe(this)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Any missing link in the chain (menu item, action view or button) leaves the button
        // without a listener and gives no error; preparing the menu again sets the listener again.
        menu.findItem(R.id.action_add)?.actionView?.findViewById<View>(R.id.button_add)?.setOnClickListener {
            myProfileAnalyticsTracker.clickedAddForwardingButton()
            // The fixed tag identifies the dialog when it is shown through
            // showDialogFragmentSafely.
            showDialogFragmentSafely("add_forwarding") {
                AddForwardingDialogFragment.newInstance()
            }
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.run {

            // The order of values() fixes both the tab order and the index lookup in the page
            // listener, so types[it] matches the page at position it.
            val types = ForwardingType.values()

            val forwardingViewPagerAdapter = OGViewPagerAdapter(childFragmentManager).apply {
                types.forEach {
                    addFragment(it.title, ForwardingsPageFragment.newInstance(it))
                }
            }

            viewPager.adapter = forwardingViewPagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            val simpleListener = SimpleOnPageChangeListener().apply {
                onPageSelected {
                    errorEventLogger.recordScreen(
                        AnalyticScreenType.ForwardingTab.screenName,
                        mapOf(Pair("tab", types[it].title))
                    )
                }
            }
            viewPager.addOnPageChangeListener(simpleListener)
            // Adding a listener does not report the page already shown, so it is invoked once by
            // hand; on a fresh screen that logs the tab at index 0.
            simpleListener.onPageSelected(viewPager.currentItem)

            // Clicking the banner's link text is only reported to the view model, which decides
            // what follows.
            bannerMigration.setClickableTextOnClick { viewModel.onMigrationBannerClicked() }
        }
    }

    override fun observeViewModel() {
        viewModel.command.nonNullObserve(this) {
            // The exhaustive call makes the compiler reject this when if a new Command subtype is
            // not handled.
            when (it) {
                is ForwardingsViewModel.Command.ShowConfirmationDialogToDeleteForwarding -> {
                    showForwardingDeleteDialog(it.type, it.forwardingId)
                }
                is ForwardingsViewModel.Command.UpdatePagerPosition -> {
                    // Moves to the tab chosen by the view model with a smooth scroll; the page
                    // listener then logs that tab.
                    binding.viewPager.setCurrentItem(it.position, true)
                }
                is ForwardingsViewModel.Command.ShowForwardingActions -> {
                    showForwardingActions(it.onActionSelected)
                }
                is ForwardingsViewModel.Command.NavigateToForwardingRulesInJiraCloud -> {
                    val packageManager = requireContext().packageManager
                    // The installed-or-not result is used twice: the launcher gets it to choose
                    // how to open the rules, and the tracking call records which case the user
                    // hit.
                    val isJiraCloudApplicationInstalled = isPackageInstalled("com.atlassian.android.jira.core", packageManager)
                    val jiraAccountSite = it.atlassianCloudName
                    launchForwardingRulesInJiraAppIfAvailable(isJiraCloudApplicationInstalled, jiraAccountSite, requireContext())
                    viewModel.trackOpenJiraMobileAppButtonClicked(isJiraCloudApplicationInstalled)
                }
            }.exhaustive
        }
        viewModel.ctaBannerShowState.nonNullObserve(this) {
            // The banner's visibility follows the view model's stream; nothing else in this
            // fragment changes it.
            binding.bannerMigration.isVisible = it
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.Forwardings.screenName)
    }

    private fun showForwardingActions(onActionSelected: (forwardingAction: ForwardingAction) -> Unit) {
        // Builds one selectable item per ForwardingAction, in declaration order, labelled by its
        // title and carrying the action itself, so the picked item can be passed straight to the
        // callback.
        val items = ForwardingAction.values().mapNotNull {
            SingleSelectionItem(
                it.title,
                it
            )
        }

        showDialogFragmentSafely("single_selection_forwarding_actions") {
            // The callback forwards the chosen action unchanged; the view model-supplied
            // onActionSelected decides what it does.
            SingleSelectionBottomSheetDialogFragment.newInstance(
                items = items,

                callback = { item ->
                    onActionSelected(item)
                }
            )
        }
    }

    private fun showForwardingDeleteDialog(type: ForwardingType, forwardingId: String) {
        // If the fragment has no context, for example after it is detached, no dialog is shown.
        context?.apply {
            MaterialDialog(this).showSafely {
                title(text = "Do you want to delete forwarding?")
                positiveButton(text = "YES") {
                    // Only the YES button reaches the view model; cancel just closes the dialog
                    // and nothing is deleted.
                    viewModel.onDeletingForwardingConfirmed(type, forwardingId)
                }
                negativeButton(R.string.dialog_cancel)
            }
        }
    }

    companion object {
        const val TAG = "forwardings"

        private const val ADD_FORWARDING_REQUEST = "ADD_FORWARDING_REQUEST"

        fun newInstance() = ForwardingsFragment()
    }

    /**
     * The getter builds a new configuration with the fixed title on each access.
     */
    override val toolbarConfiguration get() = ToolbarConfiguration(title = "Forwardings")

    /**
     * Returns the injected dispatcher so that child fragments, such as the pages and dialogs, can
     * be injected through this fragment.
     */
    override fun androidInjector() = androidInjector
}
