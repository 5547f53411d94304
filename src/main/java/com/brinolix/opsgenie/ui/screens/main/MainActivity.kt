/*
 * Hosts the app's main screen: one fragment container, a navigation drawer and a toolbar that
 * takes its look from whichever fragment is on top. On a fresh start it picks a root side-menu
 * screen from the local user's information, or sends the user to the splash screen when there is
 * none. It then turns the navigation payload carried by an intent into pushes onto the fragment
 * back stack. pushFragment keeps the stack shaped as a root entry with at most one other side-menu
 * screen above it, followed by any detail screens. The back-stack listener, the toolbar code and
 * the view-model command handlers all react to whatever fragment is currently on top.
 */
package com.brinolix.opsgenie.ui.screens.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivityMainBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.isMatchingWith
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.domain.model.includes
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.ui.common.activity.StackController
import com.brinolix.opsgenie.ui.common.activity.ToolbarConfigurableActivity
import com.brinolix.opsgenie.ui.common.callback.OGBackStackChangedListener
import com.brinolix.opsgenie.ui.common.fragment.BackPressReceiverFragment
import com.brinolix.opsgenie.ui.common.fragment.BackStackLifecycle
import com.brinolix.opsgenie.ui.common.fragment.RenewableFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity
import com.brinolix.opsgenie.ui.screens.sidemenu.OGNavigationClickListener
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.SideMenuAnalyticsTracker
import com.brinolix.opsgenie.util.IntentUtil
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.mainTransaction
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.safePopBackStack
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.shouldEnableDNDFeatures
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Implements StackController and ToolbarConfigurableActivity so fragments can push, pop and
 * restyle through the extension functions at the end of this file. HasAndroidInjector lets hosted
 * fragments get their dependencies from androidInjector.
 */
class MainActivity : BaseActivity(R.layout.activity_main), ToolbarConfigurableActivity, HasAndroidInjector,
    StackController {

    /**
     * Handed out by androidInjector() so fragments attached to this activity are injected through
     * it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appSwitcher: AppSwitcher

    @Inject
    lateinit var authenticationDelegate: AuthenticationDelegate

    @Inject
    lateinit var devicePreferencesRepository: DevicePreferencesRepository

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var localUserProvider: LocalUserProvider

    @Inject
    lateinit var pipManager: PiPManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var runtimeStorage: RuntimeStorage

    @Inject
    lateinit var sideMenuAnalyticsTracker: SideMenuAnalyticsTracker

    /**
     * Type of the first side menu fragment pushed onto the stack. Any entries pushed before it is set are cleared.
     */
    private var startingSideMenuFragmentType: SideMenuFragmentType? = null

    @Inject
    lateinit var userRightManager: UserRightManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The binding comes from a delegate built for ActivityMainBinding; every view reference in
     * this class goes through it.
     */
    private val binding: ActivityMainBinding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)

    /**
     * Built lazily through the injected viewModelFactory, so it must not be read before injection
     * in onCreate has run.
     */
    internal val viewModel by viewModels<MainViewModel> { viewModelFactory }

    /**
     * Registered as a property initializer, so registration happens before the activity starts,
     * which the result API requires. The callback ignores whether permission was granted and only
     * notifies the view model.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { viewModel.onNotificationPermissionResulted() }

    /**
     * The order matters: injection comes first, state is restored before the initial fragment is
     * chosen, and the intent is handled after the root fragment is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit fields that the rest of onCreate reads, including viewModelFactory,
        // which the first access to viewModel needs.
        injectAuthenticated()
        overridePendingTransition(R.anim.fade_in, R.anim.hold)

        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        // The view model receives lifecycle events from here on.
        lifecycle.addObserver(viewModel)

        setUpToolbar()
        setUpDrawerLayout()
        setUpBackStackListener()

        // A restored startingSideMenuFragmentType makes setupInitialFragment take its recreation
        // branch instead of pushing a second root over the restored stack.
        restoreSavedInstanceState(savedInstanceState)
        setupInitialFragment()
        // Runs after the root is in place, so detail screens from a deep link stack above it and
        // Back returns to the list.
        navigate(intent)
        observeViewModel()
        setResultListeners()
    }

    /**
     * Handles results from the two activities this class starts; any other request code goes to
     * super, which passes it on to fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The account-switch error is shown whatever the result code, as long as the error
            // extra is present.
            REQUEST_CODE_SWITCH_ACCOUNT -> {
                if (data == null) {
                    return
                }
                val errorMessage = data.getStringExtra(SwitchAccountActivity.RESULT_ERROR_MESSAGE) ?: return
                geniebar.show(GeniebarMessage.Error(errorMessage))
            }

            // For conference setup, only a cancelled result with an error message produces a
            // message; a successful result shows nothing.
            REQUEST_CODE_ICC_SETUP -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data == null || !data.hasExtra(IccSetupActivity.RESULT_ERROR_MESSAGE)) {
                        return
                    }

                    val errorMessage = data.getStringExtra(IccSetupActivity.RESULT_ERROR_MESSAGE) ?: return
                    geniebar.show(GeniebarMessage.Error(errorMessage))
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The title stays empty here because updateToolbar later sets it from the top fragment's
     * configuration. The menu icon is the default because the first screen is a side-menu root.
     */
    private fun setUpToolbar() {
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    /**
     * A null starting type means a fresh start. Stakeholders get Incidents if it is in their menu,
     * otherwise Services, otherwise MyProfile. Other users get the start page from their mobile UI
     * preference. Without a user or user information the activity leaves for the splash screen.
     */
    private fun setupInitialFragment() {
        if (startingSideMenuFragmentType == null) {
            val user = localUserProvider.get()
            val userInformation = user?.userInformation
            if (user != null && userInformation != null) {
                if (userInformation.isStakeholder) {
                    if (userInformation.mobileMenuList.includes(MobileMenuListItemType.INCIDENTS)) {
                        setStartingFragment(SideMenuFragmentType.Incidents)
                    } else if (userInformation.mobileMenuList.includes(MobileMenuListItemType.SERVICES)) {
                        setStartingFragment(SideMenuFragmentType.Services)
                    } else {
                        setStartingFragment(SideMenuFragmentType.MyProfile)
                    }
                } else {
                    setStartingFragment(SideMenuFragmentType.from(userInformation.userMobileUIPreference.startPage))
                }
            } else {
                goToSplash()
            }
        } else {
            // This is the recreation branch. If the container holds no fragment, nothing is
            // updated.
            val topFragment = supportFragmentManager.findFragmentById(R.id.container) ?: return
            // The observer waits for the restored top fragment to resume before applying toolbar
            // styling and the back-stack resume callback, then removes itself so this happens only
            // once.
            topFragment.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    updateScreenForFragment(topFragment)
                    (topFragment as? BackStackLifecycle)?.onResumeInBackStack()
                    topFragment.lifecycle.removeObserver(this)
                }
            })
        }
    }

    /**
     * Updates UI to fragment given. Some components does not have different style e.g., SideMenuFragment. In that case this
     * function is called
     * when this fragment becomes visible.
     */
    internal fun updateScreenForFragment(fragment: Fragment) {
        // Side-menu roots show the menu icon, which opens the drawer (see onOptionsItemSelected),
        // and report their item to the view model. Every other fragment shows a back arrow.
        if (fragment is SideMenuFragment) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
            viewModel.onItemSelected(SideMenuFragmentType.to(fragment.sideMenuFragmentType))
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // Fragments without a toolbar configuration leave the toolbar styled as the previous
        // fragment left it.
        if (fragment is ToolbarConfigurableFragment) {
            updateToolbar(fragment.toolbarConfiguration)
        }
    }

    private fun setUpDrawerLayout() {
        // The only drawer event tracked is opening, which is sent to side-menu analytics.
        binding.drawerLayout.addDrawerListener {
            onDrawerOpened {
                sideMenuAnalyticsTracker.sideMenuDrawer()
            }
        }
        // The navigation view observes the view model with this activity as lifecycle owner.
        binding.navigationView.observeData(viewModel, this)
        // navigationClickListener is declared at the end of the class, but property initializers
        // run during construction, so it is already set by the time onCreate uses it.
        binding.navigationView.setClickListener(navigationClickListener)
    }

    /**
     * It creates a [OGBackStackChangedListener] which triggers on when BackStack changes. After changed done it checks fragments
     * which implements [BackStackLifecycle] and calls
     * [BackStackLifecycle.onResumeInBackStack]. If new fragment was added to backstack it also calls
     * [BackStackLifecycle.onPauseInBackStack] for previous fragment on Stack.
     */
    private fun setUpBackStackListener() {
        val fragmentManager = supportFragmentManager
        fragmentManager.addOnBackStackChangedListener(object : OGBackStackChangedListener(fragmentManager) {
            override fun onBackStackChanged(increased: Boolean) {
                // The top fragment is the last one in the manager's list, ignoring Glide's helper
                // fragments. If no fragment is left, nothing happens.
                val fragment = getFragmentsFromBackStack(this@MainActivity).lastOrNull() ?: return
                updateScreenForFragment(fragment)

                (fragment as? BackStackLifecycle)?.onResumeInBackStack()
                val fragments = getFragmentsFromBackStack(this@MainActivity)
                // Only on growth does the fragment below the new top get paused. Example: pushing
                // an alert detail over the alerts list gives [Alerts, AlertDetail]; the detail is
                // resumed and Alerts receives onPauseInBackStack. A pop only resumes the new top.
                if (increased && fragments.size > 1) {
                    (fragments[fragments.size - 2] as? BackStackLifecycle)?.onPauseInBackStack()
                }
            }
        })
    }

    private fun observeViewModel() {
        // Each view-model command maps to one UI action. The trailing exhaustive makes the when an
        // expression, so a new sealed command must be handled here before the code compiles.
        viewModel.event.nonNullObserve(this) { command ->
            when (command) {
                MainViewModel.Command.NavigateToSplash -> goToSplash()
                MainViewModel.Command.ShowOverridePermissionDialog -> showOverridePermissionDialog()
                MainViewModel.Command.ShowReadPermissionDialog -> showReadPermissionDialog()
                MainViewModel.Command.NavigateToMute -> {
                    // The request key is put into the dialog's arguments so its result comes back
                    // under the key that setResultListeners registered. It is stored only if
                    // newInstance already created an arguments bundle.
                    showDialogFragmentSafely("mute") {
                        MuteDialogFragment.newInstance().apply {
                            arguments?.putString(
                                "RESULT_REQUEST_KEY", MuteDialogFragment::class.getRequestKeyNameFor(MUTE_RESULT_KEY)
                            )
                        }
                    }
                    closeDrawer()
                }
                MainViewModel.Command.ShowNotificationPermissionDialog -> showNotificationPermissionDialog()
            }.exhaustive
        }
    }

    /**
     * The listener is tied to this activity's lifecycle, so results are delivered only while it is
     * started. The bundle key is built from class simple names and must match the key
     * MuteDialogFragment writes its MuteResult under; a missing result is ignored.
     */
    private fun setResultListeners() {
        supportFragmentManager.setFragmentResultListener(
            MuteDialogFragment::class.getRequestKeyNameFor(MUTE_RESULT_KEY), this
        ) { _, bundle ->
            bundle.getParcelable<MuteDialogFragment.MuteResult>(
                "${MuteDialogFragment::class.java.simpleName}_${MuteDialogFragment.MuteResult::class.java.simpleName}_RESULT_KEY"
            )?.run {
                // A confirmation is shown and mutedUntil is passed to the view model.
                geniebar.show(GeniebarMessage.Success("Alerts are muted until $mutedUntil"))
                viewModel.setMute(mutedUntil)
            }
        }
    }

    /**
     * Navigation runs inside the drawer-closing call, so an open drawer is dismissed as part of
     * handling the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        closeDrawer {
            navigate(intent)
        }
    }

    /**
     * The starting type is saved as its enum ordinal and read back with values()[ordinal], so it
     * depends on the order of SideMenuFragmentType constants. The selected menu item is saved as a
     * Serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        startingSideMenuFragmentType?.let {
            outState.putInt(STATE_STARTING_FRAGMENT_TYPE, it.ordinal)
        }
        outState.putSerializable(STATE_SELECTED_ITEM, viewModel.selectedItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each value is restored only if its key was saved; a fresh start with a null bundle restores
     * nothing.
     */
    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (it.containsKey(STATE_STARTING_FRAGMENT_TYPE)) {
                startingSideMenuFragmentType =
                    SideMenuFragmentType.values()[savedInstanceState.getInt(STATE_STARTING_FRAGMENT_TYPE)]
            }
            if (it.containsKey(STATE_SELECTED_ITEM)) {
                viewModel.onItemSelected(it.getSerializable(STATE_SELECTED_ITEM) as MobileMenuListItemType)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home opens the drawer when a side-menu root is on top and otherwise acts as Up by
        // popping. It returns true in both cases to consume the event.
        return if (item.itemId == android.R.id.home) {
            if (supportFragmentManager.findFragmentById(R.id.container) is SideMenuFragment) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            } else {
                popFragment()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // An open drawer takes the first Back press.
        if (isDrawerOpen()) {
            closeDrawer()
        } else {
            val topFragment = supportFragmentManager.findFragmentById(R.id.container)
            // A BackPressReceiverFragment can handle Back itself by returning true; false lets the
            // stack pop as usual.
            if (topFragment is BackPressReceiverFragment) {
                if (!topFragment.onBackPressed()) {
                    popFragment()
                }
            } else {
                popFragment()
            }
        }
    }

    /**
     * Callers pass follow-up work, such as navigation, as func.
     */
    private fun closeDrawer(func: (() -> Unit)? = null) {
        binding.drawerLayout.closeDrawers(func)
    }

    internal fun navigate(intent: Intent) {
        // Most payloads push their side-menu root first and a detail screen on top. pushFragment
        // trims the stack for the root, so an existing unrelated history is cut back before the
        // detail is added.
        intent.extractNavigationPayload()?.let {
            when (it) {
                is NavigationPayload.ServiceNavigation -> {
                    SideMenuFragmentType.Services.run {
                        pushFragment(sideMenuFragment, tag)
                    }
                    // An empty service id opens only the services list.
                    if (it.serviceId.isNotEmpty()) {
                        pushFragment(
                            ServiceDetailFragment.newInstance(
                                ServiceDetailFragment.ServiceIdentifier(it.serviceId, it.entityId)
                            ), "service_detail_${it.serviceId}"
                        )
                    }
                }
                is NavigationPayload.AlertDetailNavigation -> {
                    SideMenuFragmentType.Alerts.run {
                        pushFragment(sideMenuFragment, tag)
                    }
                    pushFragment(
                        AlertDetailFragment.newInstance(it.alertIdentifier),
                        "alert_detail_${it.alertIdentifier.qualifier}"
                    )
                }
                is NavigationPayload.IncidentDetailNavigation -> {
                    SideMenuFragmentType.Incidents.run {
                        pushFragment(sideMenuFragment, tag)
                    }
                    pushFragment(
                        IncidentDetailFragment.newInstance(it.incidentIdentifier),
                        "incident_detail_${it.incidentIdentifier.qualifier}"
                    )
                }
                is NavigationPayload.PostmortemNavigation -> {
                    // A postmortem is pushed onto whatever stack is current, with no root change.
                    pushFragment(
                        PostmortemFragment.newInstance(it.postmortemIdentifier, false),
                        "postmortem_${it.postmortemIdentifier.qualifier}"
                    )
                }
                is NavigationPayload.IccNavigation -> {
                    // What happens depends on the active picture-in-picture screen. With none,
                    // conference setup starts directly. With an active Twilio call, the same
                    // conference only cancels picture-in-picture mode, while a different one asks
                    // for confirmation and then ends the current one before starting setup.
                    when (pipManager.getActivePiPScreenType()) {
                        null -> navigateToIcc(it.videoConference)
                        PiPManager.PiPScreenType.Twilio -> {
                            if (runtimeStorage.activeVideoConferenceCall.isMatchingWith(it.videoConference)) {
                                pipManager.cancelPiPModeOfAnyActivePiPTask()
                            } else {
                                showConfirmationDialog(resourceProvider.getString(R.string.leaving_warning_twilio_pip)) {
                                    pipManager.finishAnyActivePiPTask()
                                    navigateToIcc(it.videoConference)
                                }
                            }
                        }
                    }.exhaustive
                }
                is NavigationPayload.IncidentStatusNavigation -> {
                    // Users with SeeAllIncidents get Incidents root, incident detail and then
                    // status. Others get Services root and then status directly.
                    if (userRightManager.hasRight(UserRightType.SeeAllIncidents)) {
                        SideMenuFragmentType.Incidents.run {
                            pushFragment(sideMenuFragment, tag)
                        }
                        pushFragment(
                            IncidentDetailFragment.newInstance(
                                IncidentIdentifier(
                                    qualifier = it.incidentId,
                                    type = IncidentIdentifierType.Id
                                )
                            ), "incident_detail_${it.incidentId}"
                        )
                    } else {
                        SideMenuFragmentType.Services.run {
                            pushFragment(sideMenuFragment, tag)
                        }
                    }
                    pushFragment(
                        IncidentStatusFragment.newInstance(it.incidentId, true),
                        "incident_detail_${it.incidentId}"
                    )
                }
                NavigationPayload.AlertsNavigation -> {
                    SideMenuFragmentType.Alerts.run {
                        pushFragment(sideMenuFragment, tag)
                    }
                }
                NavigationPayload.ScheduleNavigation -> {
                    SideMenuFragmentType.Schedules.run {
                        pushFragment(sideMenuFragment, tag)
                    }
                }
            }
        }

        // Runs even when there was no payload. Removing the extra stops the same intent from
        // navigating again, for example after recreation.
        intent.clearNavigationIntent(this)
    }

    private fun navigateToIcc(videoConference: VideoConference) {
        // The outcome arrives in onActivityResult under REQUEST_CODE_ICC_SETUP.
        startActivityForResult(IccSetupActivity.newIntent(this, videoConference), REQUEST_CODE_ICC_SETUP)
    }

    /**
     * After asking for the splash screen, this activity finishes so it does not stay in the task.
     */
    private fun goToSplash() {
        authenticationDelegate.requestSplash()
        finish()
    }

    private fun showOverridePermissionDialog() {
        // Only shown when shouldEnableDNDFeatures allows it. The first dialog is only built here;
        // it is shown later, from the cancel button.
        if (shouldEnableDNDFeatures(this)) {
            val dialog = MaterialDialog(this).apply {
                title(R.string.notification_permission_access_not_granted_title)
                message(R.string.notification_permission_access_not_granted_msg)
                positiveButton(R.string.ok)
                cancelable(true)
                cancelOnTouchOutside(true)
            }
            MaterialDialog(this).showSafely {
                title(R.string.sound_override_permission_dialog_title)
                message(R.string.sound_override_permission_dialog_content)
                // Cancelling records that DnD permission was asked and then explains that
                // notification access was not granted.
                negativeButton(R.string.dialog_cancel) {
                    devicePreferencesRepository.putDnDPermissionAsked(true)
                    dialog.showSafely()
                }
                // Opens the system's notification policy access settings; IntentUtil gets a
                // message to use when that page cannot be opened.
                positiveButton(R.string.settings) {
                    val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    IntentUtil.startActivityForAction(
                        this@MainActivity,
                        intent,
                        getString(R.string.notification_settings_page_not_found)
                    )
                    it.dismiss()
                }
            }
        }
    }

    private fun showReadPermissionDialog() {
        // The flag is written before the dialog is shown, so it is cleared even if the user never
        // presses OK.
        devicePreferencesRepository.putAskForReadPermission(false)
        MaterialDialog(this).showSafely {
            title(R.string.notification_fail_read_permission_dialog_title)
            message(R.string.notification_fail_read_permission_dialog_content)
            positiveButton(R.string.ok) {
                // The permission is requested with request code 290. The dialog is not cancelable,
                // so OK is its only way out.
                ActivityCompat.requestPermissions(
                    this@MainActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 290
                )
                it.dismiss()
            }
            cancelable(false)
        }
    }

    private fun showNotificationPermissionDialog() {
        // POST_NOTIFICATIONS exists only from API 33. On older versions nothing is launched and
        // the view model's permission callback is not invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * onConfirm runs only from the positive button; cancel does nothing more.
     */
    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        MaterialDialog(this).showSafely {
            title(text = message)
            positiveButton(R.string.ok) {
                onConfirm()
            }
            negativeButton(R.string.dialog_cancel)
        }
    }

    private fun isDrawerOpen(): Boolean {
        return binding.drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    private fun setStartingFragment(type: SideMenuFragmentType) {
        // Only the first call takes effect. Setting the field before pushing makes pushFragment
        // treat this type as the root.
        if (startingSideMenuFragmentType != null) {
            return
        }
        startingSideMenuFragmentType = type

        // A non-empty stack at this point is unexpected, so a breadcrumb is recorded and every
        // entry is popped before the root is pushed.
        if (supportFragmentManager.backStackEntryCount > 0) {
            errorEventLogger.recordBreadcrumb("Setting starting fragment while stack is not empty.")
            repeat(supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.safePopBackStack()
            }
        }
        pushFragment(type.sideMenuFragment, type.tag)
    }

    override fun pushFragment(fragment: Fragment, tag: String) {
        // For side-menu fragments the tag argument is ignored; sideMenuFragmentType.tag is used so
        // that findFragmentByTag and the back-stack entry names below match.
        if (fragment is SideMenuFragment) {
            val sideMenuFragmentType = fragment.sideMenuFragmentType
            // If last added is same with coming fragment, do not overwrite
            val lastAddedFragment = getFragmentsFromBackStack(this).lastOrNull()
            if (lastAddedFragment is SideMenuFragment && lastAddedFragment.sideMenuFragmentType == sideMenuFragmentType) {
                return
            }
            // Returning to the root type pops every entry except the first; repeat with zero or a
            // negative count pops nothing. Example: [Incidents, IncidentDetail, Services] with
            // Incidents as root pops two entries, and the surviving root gets the new arguments if
            // it is a RenewableFragment.
            if (startingSideMenuFragmentType == sideMenuFragmentType) {
                val backStackEntryCount = supportFragmentManager.backStackEntryCount
                repeat(backStackEntryCount - 1) {
                    supportFragmentManager.safePopBackStack()
                }

                // Adds the root when the stack is empty.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    supportFragmentManager.mainTransaction(R.id.container, fragment, sideMenuFragmentType.tag)
                } else {
                    supportFragmentManager.findFragmentByTag(sideMenuFragmentType.tag)?.let {
                        if (it.isAdded && it is RenewableFragment) {
                            it.onNewArgs(fragment.arguments)
                        }
                    }
                }
            } else {
                // Example: the stack is [Incidents, Services, ServiceDetail, Settings] and
                // Services is pushed. Four entries exist and entry 1 is named with the Services
                // tag, so two pops leave [Incidents, Services]. This relies on each entry's name
                // equalling the tag given to mainTransaction.
                if (supportFragmentManager.backStackEntryCount > 1 && supportFragmentManager.getBackStackEntryAt(1).name == sideMenuFragmentType.tag) {
                    repeat(supportFragmentManager.backStackEntryCount - 2) { supportFragmentManager.safePopBackStack() }
                    closeDrawer()
                } else {
                    // Otherwise the stack is cut back to the root and the new screen goes above
                    // it, so at most one non-root side-menu screen sits above the root.
                    repeat(supportFragmentManager.backStackEntryCount - 1) { supportFragmentManager.safePopBackStack() }
                    supportFragmentManager.mainTransaction(R.id.container, fragment, sideMenuFragmentType.tag)
                }
            }
        } else {
            // Detail and other non-side-menu fragments are added on top with the caller's tag.
            supportFragmentManager.mainTransaction(R.id.container, fragment, tag)
        }
    }

    override fun popFragment() {
        // The root entry is never popped. Going back from it finishes the activity instead of
        // leaving the container empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.safePopBackStack()
        } else {
            finish()
        }
    }

    /**
     * Fragments reach this through Fragment.invalidateToolbar after changing their configuration;
     * it reapplies the configuration of the fragment on top.
     */
    override fun invalidateToolbar() {
        val lastFragment = getFragmentsFromBackStack(this).lastOrNull()
        (lastFragment as? ToolbarConfigurableFragment)?.run {
            updateToolbar(toolbarConfiguration)
        }
    }

    /**
     * Every color comes from a theme attribute resolved at call time, so it follows the current
     * theme.
     */
    private fun updateToolbar(configuration: ToolbarConfiguration) {
        binding.toolbar.title = configuration.title
        binding.toolbar.titleTextView.setTextColor(getColorFromAttr(configuration.titleColorAttr))
        binding.viewStatusBar.setBackgroundColor(getColorFromAttr(configuration.statusBarColorAttr))
        supportActionBar?.setBackgroundDrawable(ColorDrawable(getColorFromAttr(configuration.toolbarBackgroundColorAttr)))
        updateStatusBar(configuration.statusBarLight)

        // Without a navigation icon only the tinting is skipped; title and colors are already
        // applied.
        val navigationIcon =
            binding.toolbar.navigationIcon ?: return // In case we don't have any navigation icon
        // mutate gives this drawable its own state, so the color filter does not spread to other
        // drawables loaded from the same resource.
        navigationIcon.mutate().setColorFilter(
            getColorFromAttr(configuration.toolbarNavigationIconColorAttr), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(navigationIcon)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    companion object {
        private const val EXTRA_NAVIGATION_PAYLOAD = "navigation_payload"
        private const val STATE_STARTING_FRAGMENT_TYPE = "starting_fragment_type"
        private const val STATE_SELECTED_ITEM = "selected_item"
        /**
         * These request codes tell the two launched activities' results apart in onActivityResult.
         */
        private const val REQUEST_CODE_SWITCH_ACCOUNT = 33
        private const val REQUEST_CODE_ICC_SETUP = 34

        private const val MUTE_RESULT_KEY = "MUTED_UNTIL"

        /**
         * A null payload still puts the extra, and extractNavigationPayload then returns null, so
         * navigate pushes nothing.
         */
        fun newIntent(context: Context, navigationPayload: NavigationPayload?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_NAVIGATION_PAYLOAD, navigationPayload)
            }
        }

        /**
         * The activity's intent is replaced with this stripped copy, so later reads of intent see
         * no payload. Any exception is swallowed.
         */
        fun Intent.clearNavigationIntent(mainActivity: MainActivity) {
            try {
                removeExtra(EXTRA_NAVIGATION_PAYLOAD)
                mainActivity.intent = this
            } catch (e: Exception) {
            }
        }

        fun Intent.putNavigationPayload(navigationPayload: NavigationPayload) {
            putExtra(EXTRA_NAVIGATION_PAYLOAD, navigationPayload)
        }

        fun Intent.extractNavigationPayload(): NavigationPayload? {
            return getParcelableExtra(EXTRA_NAVIGATION_PAYLOAD)
        }

        /**
         * Returns the fragments currently in the manager, not back-stack entries, in the manager's
         * order. Glide's headless request-manager fragments are removed so lastOrNull gives the
         * screen the user sees.
         */
        private fun getFragmentsFromBackStack(activity: MainActivity): List<Fragment> {
            return activity.supportFragmentManager.fragments.filter { it !is  SupportRequestManagerFragment }
        }
    }

    /**
     * Most drawer actions run inside closeDrawer, after the drawer is dismissed; mute toggles
     * without closing it.
     */
    private val navigationClickListener = object: OGNavigationClickListener {
        override fun settingsClicked() {
            closeDrawer {
                pushFragment(
                    SettingsFragment.newInstance(), MobileMenuListItemType.SETTINGS.displayName
                )
            }
        }

        override fun menuItemClicked(itemType: MobileMenuListItemType) {
            closeDrawer {
                val fragmentType = SideMenuFragmentType.from(itemType)
                // The side-menu branch of pushFragment ignores the displayName tag passed here.
                pushFragment(fragmentType.sideMenuFragment, itemType.displayName)
            }
        }

        override fun muteClicked() {
            viewModel.toggleMute()
        }

        override fun switchAccountClicked() {
            sideMenuAnalyticsTracker.clickedSwitchAccount()
            closeDrawer {
                // The result, including any error message, is handled in onActivityResult. The
                // zero transitions switch off the activity animation.
                startActivityForResult(SwitchAccountActivity.newIntent(this@MainActivity), REQUEST_CODE_SWITCH_ACCOUNT)
                overridePendingTransition(0, 0)
            }
        }

        override fun moreAtlassianAppsClicked() {
            sideMenuAnalyticsTracker.clickedMoreAtlassianApps()
            closeDrawer {
                // The app switcher is shown only after the drawer is dismissed.
                appSwitcher.show(this@MainActivity)
            }
        }

        override fun schedulesClicked() {
            sideMenuAnalyticsTracker.clickedSchedule()
            closeDrawer {
                // SCHEDULES is mapped to its side-menu type the same way as a regular menu item.
                pushFragment(
                    SideMenuFragmentType.from(MobileMenuListItemType.SCHEDULES).sideMenuFragment,
                    MobileMenuListItemType.SCHEDULES.displayName
                )
            }
        }

        override fun profileClicked() {
            sideMenuAnalyticsTracker.clickedUserProfile()
            closeDrawer {
                pushFragment(
                    SideMenuFragmentType.MyProfile.sideMenuFragment, MobileMenuListItemType.MY_PROFILE.displayName
                )
            }
        }

    }
}

/**
 * Does nothing when the fragment is detached or its activity is not a StackController.
 */
fun Fragment.pushFragment(fragment: Fragment, tag: String) {
    (activity as? StackController)?.pushFragment(fragment, tag)
}

/**
 * popFragment on MainActivity finishes the activity when only the root is left.
 */
fun Fragment.popFragment() {
    (activity as? StackController)?.popFragment()
}

/**
 * Does nothing unless the host is a ToolbarConfigurableActivity.
 */
fun Fragment.invalidateToolbar() {
    (activity as? ToolbarConfigurableActivity)?.invalidateToolbar()
}
