/*
 * Shows the user's profile menu as a list and turns one-shot commands from its view model into
 * navigation. Each menu destination is pushed as a new fragment under a fixed back-stack tag. The
 * Jira notification-settings command instead checks whether a given package is installed, hands
 * that result to a launch helper and reports it back to the view model for tracking. Injection in
 * onAttach fills the factory that the lazily created view model needs. The adapter is only
 * assigned in setUpUi, so the item observer depends on setUpUi having run first.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentMyProfileBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchNotificationSettingsInJiraAppIfAvailable
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MyProfileFragment : BaseFragment(R.layout.fragment_my_profile), SideMenuFragment, ToolbarConfigurableFragment {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var runtimeStorage: RuntimeStorage

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: FragmentMyProfileBinding by FragmentViewBindingDelegate(FragmentMyProfileBinding::class.java, this)

    /**
     * The factory lambda is only evaluated on first access of viewModel, so that access must come
     * after injection in onAttach has set viewModelFactory.
     */
    private val viewModel by viewModels<MyProfileViewModel> { viewModelFactory }

    /**
     * Created in setUpUi and fed by the items observer; reading it before setUpUi throws an
     * uninitialized-property exception.
     */
    private lateinit var adapter: MyProfileAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every lateinit field is already set when any
        // later lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = MyProfileAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // With splitting off, a second finger cannot start a touch on another row, so two rows
        // cannot be tapped at the same moment.
        binding.recyclerView.isMotionEventSplittingEnabled = false
        binding.recyclerView.changeVisibilityOfViewByScroll(binding.viewToolbarLine)
        binding.recyclerView.adapter = adapter
    }

    override fun observeViewModel() {
        // Each non-null emission replaces the whole list shown by the adapter.
        viewModel.items.nonNullObserve(this@MyProfileFragment) { adapter.submitList(it) }
        // Commands are handled once per emission; each branch either pushes a screen or launches
        // the Jira settings.
        viewModel.command.nonNullObserve(this@MyProfileFragment) {
            when (it) {
                is MyProfileViewModel.Command.NavigateToProfile -> {
                    // The tag includes the user id, so a user id of 42 gives "profile_42" and
                    // profiles of different users get distinct tags.
                    pushFragment(
                        ProfileFragment.newInstance(it.basicProfile),
                        "profile_${it.basicProfile.userId}",
                    )
                }
                // The remaining destinations take no arguments and use constant tags, so each of
                // them has a single fixed tag.
                MyProfileViewModel.Command.NavigateToNotificationRules -> {
                    pushFragment(
                        NotificationRulesFragment.newInstance(),
                        "notification_rules",
                    )
                }
                MyProfileViewModel.Command.NavigateToContactMethods -> {
                    pushFragment(
                        ContactMethodsFragment.newInstance(),
                        "contact_methods",
                    )
                }
                MyProfileViewModel.Command.NavigateToSounds -> {
                    pushFragment(
                        NotificationSoundsFragment.newInstance(),
                        "notification_sounds",
                    )
                }
                MyProfileViewModel.Command.NavigateToForwardings -> {
                    pushFragment(
                        ForwardingsFragment.newInstance(),
                        "forwardings",
                    )
                }
                MyProfileViewModel.Command.NavigateToQuietHours -> {
                    pushFragment(
                        QuietHoursFragment.newInstance(),
                        "quiet_hours",
                    )
                }
                is MyProfileViewModel.Command.NavigateToJNANotificationSettings -> {
                    // Package name of the Jira mobile app
                    val isAppInstalled = isPackageInstalled(
                        "com.atlassian.android.jira.core",
                        requireContext().packageManager,
                    )
                    // The helper receives the installation flag together with both Atlassian ids
                    // and decides what to open from them.
                    launchNotificationSettingsInJiraAppIfAvailable(
                        isAppInstalled,
                        it.atlassianAccountId,
                        it.atlassianCloudId,
                        requireContext(),
                    )
                    // Tracking runs after the launch attempt and records whether the Jira app was
                    // present.
                    viewModel.trackOpenJiraMobileAppButtonClicked(isAppInstalled)
                }
                else -> Unit
            }
        }
    }

    /**
     * Reports this screen's name to the error logger so later error events carry the screen
     * context.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.MyProfile.screenName)
    }

    /**
     * Identifies this screen as the My Profile entry of the side menu.
     */
    override val sideMenuFragmentType: SideMenuFragmentType
        get() = SideMenuFragmentType.MyProfile

    /**
     * Builds a new configuration on each read, with the fixed title "My profile".
     */
    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration("My profile")
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle, since nothing in it reads arguments.
         */
        fun newInstance(): MyProfileFragment {
            return MyProfileFragment()
        }
    }
}
