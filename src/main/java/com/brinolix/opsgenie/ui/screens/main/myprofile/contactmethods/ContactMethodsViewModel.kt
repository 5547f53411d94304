/*
 * Builds the contact-methods list for the profile screen and handles the device-name and
 * destination-toggle actions. onCreate records analytics, sets the banner flag and fetches
 * destination groups, which are cached in destinationGroups. loadItems rebuilds the whole item
 * list from that cache, the current device name and requestList, so every state change ends by
 * calling it again. Device-name and destination requests add their id to requestList when
 * subscribed, so their rows show progress and stop taking clicks until the request finishes.
 * One-off UI actions go out through the command stream.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor
import com.brinolix.opsgenie.domain.interactor.user.EnableDestinationInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.DestinationGroup
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.util.BannerUtils
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.TransitionUtils
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Geniebar calls such as geniebar.show reach the injected provider through interface delegation.
 */
class ContactMethodsViewModel @Inject constructor(
    private val deviceManager: DeviceManager,
    private val enableDestinationInteractor: EnableDestinationInteractor,
    private val addMobileDestinationInteractor: AddMobileDestinationInteractor,
    private val getListDestinationsAndRulesInteractor: GetListDestinationsAndRulesInteractor,
    private val account: Account,
    private val localUserProvider: LocalUserProvider,
    private val geniebarProvider: GeniebarProvider,
    private val userRightManager: UserRightManager,
    private val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider,
) : RxViewModel(), GeniebarProvider by geniebarProvider, Initializer {

    companion object {
        /**
         * Shares requestList with destination ids, so it marks the device-name row as busy in the
         * same way a destination id marks its switch.
         */
        private const val EDIT_DEVICE_NAME_REQUEST_ID = "edit_device_name"
    }

    /**
     * Stays null until the first successful fetch, so loadItems shows only the device-name section
     * until then.
     */
    private var destinationGroups: List<DestinationGroup>? = null

    private val _items = MutableLiveData<Result<List<ContactMethodItem>>>()

    val items: LiveData<Result<List<ContactMethodItem>>> = _items

    /**
     * True only when migration tooling is enabled and the local user is in the migrating state.
     */
    private val _ctaBannerShowState = MutableLiveData<Boolean>()

    val ctaBannerShowState: LiveData<Boolean> = _ctaBannerShowState

    /**
     * Carries one-off actions, such as opening the rename dialog or navigating away, rather than
     * lasting screen state.
     */
    private val _command = SingleLiveEvent<Command>()

    val command: LiveData<Command> = _command

    // Ids of the requests currently in flight; their items are shown as loading
    private val requestList = mutableListOf<String>()

    /**
     * Analytics come first, then the banner flag, then the load, which sets items to loading
     * before any result arrives.
     */
    override fun onCreate() {
        myProfileAnalyticsTracker.contactMethodsScreen(
            isUserTransitioning = TransitionUtils.isUserInTransitioningState(localUserProvider)
        )

        _ctaBannerShowState.value = migrationConfigProvider.isMigrationToolingEnabled()
                && MigrationUtils.isUserInMigratingState(localUserProvider)
        getDisplayedContacts()
    }

    fun onRefresh() {
        getDisplayedContacts()
    }

    /**
     * The new name is saved before the request so that loadItems, called on subscribe, already
     * shows it; the old name is kept so a failure can restore it.
     */
    fun onDeviceNameChanged(newDeviceName: String) {
        val oldDeviceName = deviceManager.deviceName
        deviceManager.saveDeviceName(newDeviceName)
        addMobileDestination(oldDeviceName)
    }

    /**
     * The request's result value is ignored; success only triggers a full refetch of the
     * destinations.
     */
    private fun addMobileDestination(oldDeviceName: String) {
        (
            addMobileDestinationInteractor
                .execute(AddMobileDestinationInteractor.Params(account))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The id is added before loadItems so the rebuilt row shows a spinner and
                    // can't be clicked. doOnEvent sits upstream of the subscriber, so the id is
                    // removed before either handler's loadItems runs.
                    requestList.add(EDIT_DEVICE_NAME_REQUEST_ID)
                    loadItems()
                }.doOnEvent { _, _ -> requestList.remove(EDIT_DEVICE_NAME_REQUEST_ID) }
                .safeSubscribe(
                    {
                        // The first rebuild clears the spinner right away; the refetch then sets
                        // items to loading and picks up the new mobile destination.
                        loadItems()
                        getDisplayedContacts()
                    },
                    {
                        // Rolls back to the name saved before the change, so the row shows the old
                        // name again once the error is displayed.
                        deviceManager.saveDeviceName(oldDeviceName)
                        geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
                        loadItems()
                    }
                )
        ).onClearDispose()
    }

    /**
     * Fetches destination groups for the local user's deviceContactId and caches them for
     * loadItems.
     */
    private fun getDisplayedContacts() {

        // A null user or a null deviceContactId both lead to the error branch, and no request is
        // made.
        val teamIds = localUserProvider.get()?.deviceContactId
        if (teamIds != null) {
            (
                getListDestinationsAndRulesInteractor
                    .execute(GetListDestinationsAndRulesInteractor.Params(teamIds))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The whole list is replaced by the loading state, unlike toggles, which
                        // only mark a single row as busy.
                        _items.value = Result.loading()
                    }.safeSubscribe(
                        {
                            this.destinationGroups = it.destinationGroups
                            loadItems()
                        },
                        {
                            // On failure the previous cache is kept, but items now holds the
                            // error, not a list.
                            _items.value = Result.error(it.getSafeLocalizedMessage())
                        }
                    )
            ).onClearDispose()
        } else {
            _items.value = Result.error(
                "Your device is not registered to Opsgenie yet to receive notifications, " +
                        "therefore you can't update your notification sounds. " +
                        "You can retry registration process or refresh the page later."
            )
        }
    }

    /**
     * newState is the inverse of the destination's enabled flag when its switch was clicked.
     */
    private fun enableDisableDestination(destinationId: String, newState: Boolean) {
        (
            enableDestinationInteractor
                .execute(EnableDestinationInteractor.Params(destinationId, newState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // While this id is in requestList, that switch shows progress and is not
                    // clickable, which blocks a second toggle of the same destination.
                    requestList.add(destinationId)
                    loadItems()
                }.doOnEvent { _, _ -> requestList.remove(destinationId) }
                .safeSubscribe(
                    {
                        // The cache is updated with the enabled value the server returns, not with
                        // the requested state.
                        updateDestinationState(destinationId, it.enabled)
                        loadItems()
                    },
                    {
                        // On error the cache is left as it was, so the switch goes back to its
                        // earlier state when the list is rebuilt.
                        loadItems()
                        geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
                    }
                )
        ).onClearDispose()
    }

    /**
     * Changes the matching destination object in place in every group. If the cache is null or the
     * id is not found, nothing happens.
     */
    private fun updateDestinationState(destinationId: String, isEnabled: Boolean) {
        destinationGroups?.forEach { destinationGroup ->
            destinationGroup.destinations.find { it.id == destinationId }?.enabled = isEnabled
        }
    }

    /**
     * Always builds a fresh list: a device-name header and row, then one header plus a switch for
     * each destination in each non-empty group.
     */
    private fun loadItems() {
        val list = mutableListOf<ContactMethodItem>()

        list.add(ContactMethodItem.Header("Device Name"))

        list.add(
            ContactMethodItem.EditDeviceName(
                name = deviceManager.deviceName,
                isClickable = !requestList.contains(EDIT_DEVICE_NAME_REQUEST_ID),
                isProgressVisible = requestList.contains(EDIT_DEVICE_NAME_REQUEST_ID),
                onClick = {
                    _command.value = Command.ShowEditDeviceNameDialog(deviceManager.deviceName)
                }
            )
        )

        // Groups with no destinations are skipped entirely, header included.
        destinationGroups?.forEach { destinationGroup ->
            if (destinationGroup.destinations.isNotEmpty()) {
                list.add(ContactMethodItem.Header(destinationGroup.method))
                destinationGroup.destinations.forEachIndexed { index, destination ->
                    val hasRight = userRightManager.hasRight(UserRightType.EditContacts)
                    // A switch is clickable only if the user has the EditContacts right and no
                    // request is in flight for it. Without the right the switch is hidden, but the
                    // row still shows.
                    val shouldEnable = hasRight
                            && !requestList.contains(destination.id)
                    // The lozenge can only be shown on switches in the group whose method is
                    // exactly "Mobile App".
                    val isEndToEndEligible = destinationGroup.method == "Mobile App" &&
                            BannerUtils.shouldShowLozenge(localUserProvider, transitionConfigProvider, migrationConfigProvider)
                    list.add(
                        ContactMethodItem.Switch(
                            id = destination.id,
                            index = index,
                            to = destination.to,
                            isEnabled = destination.enabled,
                            isProgressVisible = requestList.contains(destination.id),
                            isSwitchVisible = hasRight,
                            isClickable = shouldEnable,
                            isAppDifferentiationLozengeEnabled = isEndToEndEligible,
                            source = destination.source,
                            onClick = {
                                myProfileAnalyticsTracker.clickedContactMethodOption(
                                    type = destinationGroup.method,
                                    name = destination.to,
                                    isEnabled = !destination.enabled
                                )
                                enableDisableDestination(
                                    destinationId = destination.id,
                                    newState = !destination.enabled
                                )
                            }
                        )
                    )
                }
            }
        }
        // Always ends in success, even when the cache is null and only the device-name section is
        // present.
        _items.value = Result.success(list)
    }

    /**
     * Sends navigation only when the local user, its information, the customer info and the cloud
     * name are all present; otherwise the click does nothing.
     */
    fun onMigrationBannerClicked() {
        val atlassianCloudName =
            localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName
        atlassianCloudName?.let {
            _command.value = Command.NavigateToJNAContactMethods(it)
        }
    }

    /**
     * Actions for the screen to carry out, sent one at a time through command.
     */
    sealed class Command {
        data class ShowEditDeviceNameDialog(val deviceName: String) : Command()
        data class NavigateToJNAContactMethods(val atlassianCloudName: String) : Command()
    }

    /**
     * Sends the click to analytics with ContactMethods as the screen type.
     */
    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        myProfileAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(
            AnalyticScreenType.ContactMethods,
            isJiraAppInstalled,
        )
    }
}
