/*
 * Loads the notification preferences and rules for the signed-in user's registered device contact
 * and turns them into a flat list of UI items. It also sends enable and disable toggles for
 * preferences and rules to the backend. A successful fetch is cached in listDestinationsAndRules,
 * and loadItems rebuilds the whole list from that cache plus requestList on every change. Each
 * toggle first records its id as pending and rebuilds the list so a spinner shows. It clears the
 * id when the request ends, patches the cached model on success and rebuilds again. Errors from
 * the initial load go into the items result, and toggle errors go to the geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.user.EnablePreferenceInteractor
import com.brinolix.opsgenie.domain.interactor.user.EnableRuleInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.ListDestinationsAndRules
import com.brinolix.opsgenie.domain.model.Preference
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

class NotificationRulesViewModel @Inject constructor(
    private val localUserProvider: LocalUserProvider,
    private val userRightManager: UserRightManager,
    private val enableRuleInteractor: EnableRuleInteractor,
    private val enablePreferenceInteractor: EnablePreferenceInteractor,
    private val getListDestinationsAndRulesInteractor: GetListDestinationsAndRulesInteractor,
    private val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
    private val geniebarProvider: GeniebarProvider,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider
) : RxViewModel(), GeniebarProvider, Initializer {
    /**
     * One-shot navigation events; they are delivered through a SingleLiveEvent, so each is
     * consumed once by the observer.
     */
    sealed class Command {
        data class NavigateToJNANotificationRules(val atlassianCloudName: String) : Command()
    }

    /**
     * Null until the first successful fetch; the update methods change the enabled flags of this
     * object in place, and loadItems reads them back.
     */
    private var listDestinationsAndRules: ListDestinationsAndRules? = null

    /**
     * Carries the loading, error or success state of the list shown on screen.
     */
    private val _items = MutableLiveData<Result<List<NotificationRuleItem>>>()
    val items: LiveData<Result<List<NotificationRuleItem>>> = _items

    /**
     * True only when migration tooling is enabled and the user is in the migrating state.
     */
    private val _ctaBannerShowState = MutableLiveData<Boolean>()
    val ctaBannerShowState: LiveData<Boolean> = _ctaBannerShowState

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    // Ids of preferences and rules with a pending enable/disable request
    private val requestList = mutableListOf<String>()

    /**
     * Tracks the screen view, sets the banner state and then starts the first fetch.
     */
    override fun onCreate() {
        myProfileAnalyticsTracker.notificationRulesScreen(
            TransitionUtils.isUserInTransitioningState(localUserProvider)
        )
        _ctaBannerShowState.value =
            migrationConfigProvider.isMigrationToolingEnabled() &&
            MigrationUtils.isUserInMigratingState(localUserProvider)
        getNotificationRules()
    }

    fun onRefresh() {
        getNotificationRules()
    }

    @SuppressLint("CheckResult")
    private fun getNotificationRules() {
        val localUser = localUserProvider.get()
        val deviceContactId = localUser?.deviceContactId
        // Without a device contact id the interactor is never called and the screen shows a fixed
        // error instead.
        if (localUser == null || deviceContactId == null) {
            _items.value = Result.error("Your device is not registered to Opsgenie yet to receive notifications, therefore you can't update your notification sounds. You can retry registration process or refresh the page later.")
            return
        }

        // The loading state is set on subscribe; on success the result replaces the cached model
        // and the list is rebuilt from it.
        getListDestinationsAndRulesInteractor
            .execute(GetListDestinationsAndRulesInteractor.Params(deviceContactId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _items.value = Result.loading() }
            .safeSubscribe({
                listDestinationsAndRules = it
                loadItems()
            }, {
                _items.value = Result.error(it.getSafeLocalizedMessage())
            }).onClearDispose()
    }

    /**
     * Emits each preference followed by its rules, but only when that preference is enabled; it
     * reads only cached state, so it can be called again cheaply after every state change.
     */
    private fun loadItems() {
        val items = mutableListOf<NotificationRuleItem>()
        val listDestinationsAndRules = listDestinationsAndRules
        // Guards against a rebuild before any fetch has stored a model.
        if (listDestinationsAndRules == null) {
            _items.value = Result.error("Something went wrong while loading Notification Rules!")
            return
        }

        // Editing needs both the EditNotificationPreferences right and isCentral being exactly
        // false, so a null isCentral also hides the switches.
        listDestinationsAndRules.preferences?.forEach { preference ->
            val hasEditNotificationPreferenceRight =
                userRightManager.hasRight(UserRightType.EditNotificationPreferences)
                        && listDestinationsAndRules.isCentral == false
            // A preference is clickable only when neither it nor any of its rules has a pending
            // request. This stops a second toggle from starting while one is in flight.
            val isShowSwitchCenterDialog = !requestList.contains(preference.id) &&
                    anyRuleInPreferenceHasRequest(preference).not() && hasEditNotificationPreferenceRight

            items.add(
                NotificationRuleItem.Preference(
                    id = preference.id,
                    name = preference.name,
                    isEnabled = preference.enabled,
                    isClickable = isShowSwitchCenterDialog,
                    isSwitchVisible = hasEditNotificationPreferenceRight,
                    isProgressVisible = requestList.contains(preference.id),
                    onClick = { onPreferenceClicked(preference) }
                )
            )
            // Rules of a disabled preference are left out of the list entirely.
            if (preference.enabled) {
                preference.rules?.forEachIndexed { index, rule ->
                    var canUserEdit = true
                    // canUserEdit stays true unless a destination group with the rule's method has
                    // a destination whose to matches the rule. In that case it takes the enabled
                    // flag of the first such destination.
                    listDestinationsAndRules.destinationGroups.find {
                        it.method == rule.method
                    }?.destinations?.firstOrNull { it.to == rule.to }?.let {
                        canUserEdit = it.enabled
                    }
                    val isDragEnabled = requestList.contains(rule.id).not() &&
                            requestList.contains(preference.id).not() &&
                            preference.enabled && hasEditNotificationPreferenceRight
                    // For example, null or 0 gives "Immediately" and 5 gives "5 minute(s)".
                    val sendAfterText =
                        rule.ruleSendAfter?.let {
                            if (it == 0) "Immediately" else "$it minute(s)"
                        } ?: "Immediately"

                    // The lozenge is only considered for rules whose method is "Mobile App".
                    val isShowBanner =
                        if (rule.method == "Mobile App")
                            BannerUtils.shouldShowLozenge(
                                localUserProvider,
                                transitionConfigProvider,
                                migrationConfigProvider
                            ) else false

                    // The name falls back to "-" when the rule has no target. The click requests
                    // the opposite of the enabled state captured when this item was built.
                    items.add(
                        NotificationRuleItem.PreferenceRule(
                            id = rule.id,
                            index = index,
                            name = rule.to ?: "-",
                            sendAfter = sendAfterText,
                            isEnabled = rule.enabled,
                            isClickable = isDragEnabled,
                            isProgressVisible = requestList.contains(rule.id),
                            isContactMethodEnabled = canUserEdit,
                            isSwitchVisible = hasEditNotificationPreferenceRight,
                            source = rule.source,
                            onClick = { onPreferenceRuleClicked(preference.id, rule.id, !rule.enabled) },
                            isAppDifferentiationLozengeEnabled = isShowBanner
                        )
                    )
                }
            }
        }
        // The list can be empty when there are no preferences, or when preferences is null.
        _items.value = Result.success(items)
    }

    /**
     * Returns false when the preference has no rules list.
     */
    private fun anyRuleInPreferenceHasRequest(preference: Preference): Boolean =
        preference.rules?.any { requestList.contains(it.id) } ?: false

    /**
     * Toggles a preference to the opposite of its current state. For example, a preference with
     * enabled true sends enabled false.
     */
    @SuppressLint("CheckResult")
    private fun onPreferenceClicked(preference: Preference) {
        myProfileAnalyticsTracker.clickedNotificationPreferenceOption(
            preference.name,
            isEnabled = !preference.enabled,
        )

        enablePreferenceInteractor.execute(
            EnablePreferenceInteractor.Params(
                preferenceId = preference.id,
                enabled = !preference.enabled
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marks the preference as pending and rebuilds the list, so its spinner shows and
                // it and its rules stop being clickable.
                requestList.add(preference.id)
                loadItems()
            }.doOnEvent { requestList.remove(preference.id) }
            .safeSubscribe({
                // The doOnEvent above has already removed the id from requestList before this
                // callback runs, so the rebuilt list no longer shows progress.
                myProfileAnalyticsTracker.trackNotificationPreferenceToggle(
                    notificationPreferenceId = preference.id,
                    name = preference.name,
                    isEnabled = !preference.enabled,
                )

                // Patches the cached model instead of fetching again, so the next rebuild shows
                // the new state.
                updatePreferenceEnableState(preference.id, !preference.enabled)
                loadItems()
            }, {
                // The cached model is left unchanged on failure, so the rebuild puts the switch
                // back to its previous state.
                geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
                loadItems()
            }).onClearDispose()
    }

    /**
     * Sets the flag on every cached preference whose id matches.
     */
    private fun updatePreferenceEnableState(id: String, enabled: Boolean) {
        listDestinationsAndRules?.preferences?.forEach {
            if (it.id == id) {
                it.enabled = enabled
            }
        }
    }

    /**
     * Emits a navigation command only when the user has a cloud name; otherwise the click does
     * nothing.
     */
    fun onMigrationBannerClicked() {
        localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName?.let { cloudName ->
            _command.value = Command.NavigateToJNANotificationRules(cloudName)
        }
    }

    /**
     * Reports which screen the Jira button was clicked from and whether the app is installed.
     */
    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        myProfileAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(
            screenType = AnalyticScreenType.NotificationRules,
            isJiraAppInstalled = isJiraAppInstalled
        )
    }

    /**
     * Follows the same pending, rebuild and patch cycle as preference toggles, keyed by the rule
     * id. It sends both rule and preference ids.
     */
    @SuppressLint("CheckResult")
    private fun onPreferenceRuleClicked(preferenceId: String, ruleId: String, ruleNewState: Boolean) {
        myProfileAnalyticsTracker.clickedNotificationRuleOption(ruleNewState)

        enableRuleInteractor.execute(
            EnableRuleInteractor.Params(
                ruleId = ruleId,
                preferenceId = preferenceId,
                enabled = ruleNewState
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Only the rule id is marked pending, so only this rule's spinner shows. Its
                // parent preference also becomes unclickable through
                // anyRuleInPreferenceHasRequest.
                requestList.add(ruleId)
                loadItems()
            }.doOnEvent { requestList.remove(ruleId) }
            .safeSubscribe({
                myProfileAnalyticsTracker.trackNotificationRuleToggle(
                    notificationRuleId = ruleId,
                    ruleNewState
                )

                // Updates the cached rule so the rebuilt list reflects ruleNewState without a
                // refetch.
                updateRuleEnableState(ruleId, ruleNewState)
                loadItems()
            }, {
                // On failure the cached rule keeps its old flag, so the rebuild reverts the
                // switch.
                geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
                loadItems()
            }).onClearDispose()
    }

    /**
     * Searches every preference, but stops at the first matching rule within each preference's
     * list.
     */
    private fun updateRuleEnableState(id: String, enabled: Boolean) {
        listDestinationsAndRules?.preferences?.forEach { preference ->
            preference.rules?.let { rules ->
                for (rule in rules) {
                    if (rule.id == id) {
                        rule.enabled = enabled
                        break
                    }
                }
            }
        }
    }

    /**
     * Satisfies GeniebarProvider by handing back the injected provider's geniebar, which the
     * toggle error handlers use.
     */
    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar
}
