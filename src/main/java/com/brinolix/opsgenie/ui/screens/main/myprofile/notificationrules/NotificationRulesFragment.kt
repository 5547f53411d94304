/*
 * Shows the user's notification rules in a RecyclerView and keeps it in step with
 * NotificationRulesViewModel through three LiveData streams: list results, one-off commands, and a
 * flag for the migration banner. setUpUi connects pull-to-refresh and the banner's clickable text
 * to the view model. observeViewModel turns each Loading, Success or Error result into a refresh
 * spinner, a list update or an error snackbar. A NavigateToJNANotificationRules command hands the
 * command's cloud name to a launcher together with whether the package
 * com.atlassian.android.jira.core is installed. Dependencies are injected in onAttach, ahead of
 * the lazy view model lookup.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showHideProgressDialog
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentNotificationRulesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchNotificationRulesInJiraIfAvailable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationRulesFragment :
    BaseFragment(R.layout.fragment_notification_rules),
    ToolbarConfigurableFragment {

    private val binding: FragmentNotificationRulesBinding by FragmentViewBindingDelegate(
        FragmentNotificationRulesBinding::class.java,
        this
    )
    /**
     * Assigned in setUpUi; a Success result reaching observeViewModel before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NotificationRulesAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lambda is only read on first access to viewModel, so viewModelFactory must already be
     * injected by onAttach.
     */
    private val viewModel: NotificationRulesViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so errorEventLogger and viewModelFactory are set
        // before any later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = NotificationRulesAdapter()
        binding.recyclerView.apply {
            // With no item animator, resubmitted rows (such as a toggled switch or progress state)
            // redraw in place without the default change animation.
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@NotificationRulesFragment.adapter
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }

        binding.bannerMigration.setClickableTextOnClick {
            viewModel.onMigrationBannerClicked()
        }
    }

    override fun observeViewModel() {
        viewModel.items.nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Success clears both the swipe spinner and any progress dialog before showing
                    // the new list.
                    binding.swipeRefresh.updateRefresh(false)
                    showHideProgressDialog(false)
                    adapter.submitList(result.data)
                }
                is Result.Error -> {
                    // Error does not call submitList, so the list keeps its previous contents
                    // under the snackbar.
                    showHideProgressDialog(false)
                    showSnackbarMessage(GeniebarMessage.Error(result.message))
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    // Loading only shows the swipe spinner and never opens the progress dialog;
                    // the other branches only ever hide it.
                    binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is NotificationRulesViewModel.Command.NavigateToJNANotificationRules -> {
                    val isJNAInstalled =
                        isPackageInstalled("com.atlassian.android.jira.core", requireContext().packageManager)
                    launchNotificationRulesInJiraIfAvailable(
                        isJNAInstalled,
                        command.atlassianCloudName,
                        requireContext()
                    )
                    // Analytics receive the same installed flag that decided how the launch was
                    // handled.
                    viewModel.trackOpenJiraMobileAppButtonClicked(isJNAInstalled)
                }
            }
        }
        viewModel.ctaBannerShowState.nonNullObserve(this) {
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
            binding.bannerMigration.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration("Notification rules")
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(screenName = AnalyticScreenType.NotificationRules.screenName)
    }

    companion object {
        const val TAG = "notification_rules"

        fun newInstance(): NotificationRulesFragment = NotificationRulesFragment()
    }
}
