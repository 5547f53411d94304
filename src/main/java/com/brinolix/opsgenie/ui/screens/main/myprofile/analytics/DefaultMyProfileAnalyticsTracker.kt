/*
 * Translates user activity in the profile area into calls on the shared OpsgenieUserTracker and
 * holds no state of its own. Each method builds an AnalyticAction plus an optional attribute map
 * and forwards it in a single call. Screen views go through trackScreen and switch, button and
 * slider clicks go through trackUiEvent. Executed or added changes go through trackEvent, and a
 * failed forwarding add goes through trackOperationalEvent. Anvil binds this class as the
 * MyProfileAnalyticsTracker for the AuthScope graph, so code in that scope receives it when it
 * injects the interface.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * The binding is contributed only to AuthScope, so the interface can be injected only from that
 * graph.
 */
@ContributesBinding(AuthScope::class)
class DefaultMyProfileAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker,
) : MyProfileAnalyticsTracker {
    override fun myProfileScreen() = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.MyProfile
    )

    /**
     * Every profile row shares the element id "myProfileOption", so the name attribute is the only
     * value that tells the clicked rows apart.
     */
    override fun clickedMyProfileButton(name: String) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.MyProfile,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "myProfileOption"),
        attributes = mapOf("name" to name)
    )

    /**
     * The flag is passed positionally as the screen's attribute map, which makes it a key/value
     * pair on the screen event rather than part of the screen type.
     */
    override fun notificationRulesScreen(isUserTransitioning: Boolean) = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.NotificationRules,
        mapOf("isUserTransitioning" to isUserTransitioning)
    )

    /**
     * A switch click on a preference is recorded as a UI event, separate from the Execute event
     * sent by trackNotificationPreferenceToggle. A caller that reports both therefore emits two
     * events with overlapping name and isEnabled attributes.
     */
    override fun clickedNotificationPreferenceOption(
        preferenceName: String,
        isEnabled: Boolean
    ) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.NotificationRules,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "notificationPreferenceOption"),
        attributes = mapOf("name" to preferenceName, "isEnabled" to isEnabled)
    )

    /**
     * The Execute action carries no element id, so the preference id, name and new state are sent
     * only as attributes.
     */
    override fun trackNotificationPreferenceToggle(
        notificationPreferenceId: String,
        name: String,
        isEnabled: Boolean
    ) = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.NotificationRules,
        AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.ToggleNotificationPreference),
        attributes = mapOf(
            "notificationPreferenceId" to notificationPreferenceId,
            "isEnabled" to isEnabled,
            "name" to name
        )
    )

    /**
     * This click event carries only the new state, with no rule id; the id is sent only by
     * trackNotificationRuleToggle.
     */
    override fun clickedNotificationRuleOption(isEnabled: Boolean) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.NotificationRules,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "notificationRuleOption"),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    override fun trackNotificationRuleToggle(
        notificationRuleId: String,
        isEnabled: Boolean
    ) = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.NotificationRules,
        AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.ToggleNotificationRule),
        attributes = mapOf("notificationRuleId" to notificationRuleId, "isEnabled" to isEnabled)
    )

    override fun contactMethodsScreen(isUserTransitioning: Boolean) = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.ContactMethods,
        mapOf("isUserTransitioning" to isUserTransitioning)
    )

    /**
     * The type, name and isEnabled values are all sent as attributes under one shared element id,
     * so a single event identifies which contact method changed and to what state.
     */
    override fun clickedContactMethodOption(
        type: String,
        name: String,
        isEnabled: Boolean
    ) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.ContactMethods,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "contactMethodOption"),
        attributes = mapOf("type" to type, "name" to name, "isEnabled" to isEnabled)
    )

    override fun soundsScreen() = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.Sounds
    )

    override fun clickedCriticalAlertOption(isEnabled: Boolean) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.Sounds,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "criticalAlertOption"),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    override fun clickedDisplaySilentNotificationOption(isEnabled: Boolean) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.Sounds,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "displaySilentNotification"),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    override fun clickedInsistentNotificationOption(isEnabled: Boolean) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.Sounds,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "insistentNotification"),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    /**
     * Values are recorded raw, with no ratio computed; for example, volume 3 of 7 is sent as
     * volume=3 and maxVolume=7. The element id matches clickedCriticalAlertOption, so only the
     * Slider subject type separates the two events.
     */
    override fun clickedVolumeSlider(volume: Int, maxVolume: Int) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.Sounds,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Slider, "criticalAlertOption"),
        attributes = mapOf("volume" to volume, "maxVolume" to maxVolume)
    )

    override fun forwardingsScreen() = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.Forwardings
    )

    /**
     * This is recorded as an Execute SearchQuery event rather than through trackScreen. It differs
     * from forwardingsAddedByOthersScreen only in its searchType value.
     */
    override fun forwardingsAddedByMeScreen() = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.Forwardings,
        AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.SearchQuery),
        attributes = mapOf("type" to "forwarding", "searchType" to "addedByMe")
    )

    override fun forwardingsAddedByOthersScreen() = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.Forwardings,
        AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.SearchQuery),
        attributes = mapOf("type" to "forwarding", "searchType" to "addedByOthers")
    )

    override fun clickedAddForwardingButton() = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.Forwardings,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "addForwarding")
    )

    /**
     * The view is recorded under its own AddForwarding screen type, while trackAddForwarding
     * reports the finished add under Forwardings.
     */
    override fun addForwardingModal() = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.AddForwarding
    )

    override fun trackAddForwarding() = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.Forwardings,
        AnalyticAction(AnalyticActionType.Add, AnalyticSubjectType.Forwarding),
    )

    /**
     * The throwable is not sent itself; only the value from analyticErrorType() is attached as the
     * action's error. It goes out with the same Add/Forwarding action as a successful add, but on
     * the operational channel.
     */
    override fun operationalAddForwarding(throwable: Throwable) = opsgenieUserTracker.trackOperationalEvent(
        AnalyticScreenType.Forwardings,
        AnalyticAction(
            AnalyticActionType.Add,
            AnalyticSubjectType.Forwarding,
            error = throwable.analyticErrorType()
        )
    )

    override fun quietHoursScreen() = opsgenieUserTracker.trackScreen(
        AnalyticScreenType.QuietHours
    )

    override fun clickedEnableQuietHours(isEnabled: Boolean) = opsgenieUserTracker.trackUiEvent(
        AnalyticScreenType.QuietHours,
        AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Switch, "quietHoursOption"),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    /**
     * This is the Execute counterpart of clickedEnableQuietHours, which reports the switch click
     * as a separate UI event.
     */
    override fun trackEnableQuietHours(isEnabled: Boolean) = opsgenieUserTracker.trackEvent(
        AnalyticScreenType.QuietHours,
        AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.ToggleQuietHours),
        attributes = mapOf("isEnabled" to isEnabled)
    )

    /**
     * The MyProfile default for screenType comes from the interface declaration, since a Kotlin
     * override cannot restate default values. Callers from other screens pass their own type, and
     * the event is attributed to that screen.
     */
    override fun trackOpenJiraMobileAppButtonClicked(
        screenType: AnalyticScreenType,
        isJiraAppInstalled: Boolean
    ) {
        opsgenieUserTracker.trackUiEvent(
            screenType,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "openJiraMobile"),
            attributes = mapOf("isJiraAppInstalled" to isJiraAppInstalled),
        )
    }
}
