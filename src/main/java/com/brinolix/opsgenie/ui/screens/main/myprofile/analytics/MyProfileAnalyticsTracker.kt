package com.brinolix.opsgenie.ui.screens.main.myprofile.analytics

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType

/**
 * Every method returns nothing, so callers get no delivery result. Click methods record the user's
 * tap, and track methods record the change once it is applied, so one interaction may emit both.
 * In trackOpenJiraMobileAppButtonClicked, screenType has a default but comes before the required
 * isJiraAppInstalled. A caller that wants to keep MyProfile as the screen must therefore pass
 * isJiraAppInstalled by name. The isUserTransitioning flag on the two screen methods is reported
 * as given, and nothing here checks it.
 */
interface MyProfileAnalyticsTracker {
    /**
     * Emits when screen of MyProfile is tracked
     */
    fun myProfileScreen()

    /**
     * Emits when myProfileButton clicked
     *
     * @param name name of button.
     */
    fun clickedMyProfileButton(name: String)

    /**
     * Emits when screen of Notification Rules is tracked
     */
    fun notificationRulesScreen(isUserTransitioning: Boolean)

    /**
     * Emits when user clicked notification preferences
     *
     * @param preferenceName name of preference.
     */
    fun clickedNotificationPreferenceOption(preferenceName: String, isEnabled: Boolean)

    /**
     * Emits when user toggles notification preferences.
     *
     * @param notificationPreferenceId id of notification preference
     * @param name name of notification preference
     * @param isEnabled status of the toggle
     */
    fun trackNotificationPreferenceToggle(
        notificationPreferenceId: String,
        name: String,
        isEnabled: Boolean
    )

    /**
     * Emits when user clicked notification rule
     *
     * @param isEnabled status of the notification rule
     */
    fun clickedNotificationRuleOption(isEnabled: Boolean)

    /**
     * Emits when user toggles the notification rule on or off.
     *
     * @param notificationRuleId id of notification rule
     * @param isEnabled status of the toggle
     */
    fun trackNotificationRuleToggle(notificationRuleId: String, isEnabled: Boolean)

    /**
     * Emits when screen of Contact Methods is tracked
     */
    fun contactMethodsScreen(isUserTransitioning: Boolean)

    /**
     * Emits when user clicked contact method
     *
     * @param type type of contact method
     * @param name name of contact method
     * @param isEnabled status of the contact method
     *
     */
    fun clickedContactMethodOption(type: String, name: String, isEnabled: Boolean)

    /**
     * Emits when screen of sounds is tracked
     */
    fun soundsScreen()

    /**
     * Emits when critical alert option clicked
     *
     * @param isEnabled status of the critical alert option
     */
    fun clickedCriticalAlertOption(isEnabled: Boolean)

    /**
     * Emits when display silent notification option clicked
     *
     * @param isEnabled status of the display silent notification
     */
    fun clickedDisplaySilentNotificationOption(isEnabled: Boolean)

    /**
     * Emits when insistent notification option clicked
     *
     * @param isEnabled status of the insistent notification
     */
    fun clickedInsistentNotificationOption(isEnabled: Boolean)

    /**
     * Emits when volume slider changed
     *
     * @param volume volume applied
     * @param maxVolume max available volume
     */
    fun clickedVolumeSlider(volume: Int, maxVolume: Int)

    /**
     * Emits when screen of forwardings is tracked
     */
    fun forwardingsScreen()

    /**
     * Emits when searched forwardings that added by me
     */
    fun forwardingsAddedByMeScreen()

    /**
     * Emits when searched forwardings that added by others
     */
    fun forwardingsAddedByOthersScreen()

    /**
     * Emits when clicked add forwarding button
     */
    fun clickedAddForwardingButton()

    /**
     * Emits after add forwarding modal is opened
     */
    fun addForwardingModal()

    /**
     * Emits after adding forwarding
     */
    fun trackAddForwarding()

    /**
     * Emits when adding forwarding fails
     */
    fun operationalAddForwarding(throwable: Throwable)

    /**
     * Emits when quiet hours screen is opened
     */
    fun quietHoursScreen()

    /**
     * Emits when clicking on the toggle button that enables quiet hours
     *
     * @param isEnabled value of the quiet hours enabled
     */
    fun clickedEnableQuietHours(isEnabled: Boolean)

    /**
     * Emits when quiet hours is enabled/disabled
     *
     * @param isEnabled value of the quiet hours enabled
     */
    fun trackEnableQuietHours(isEnabled: Boolean)

    /**
     * Emits when "Open Jira Mobile" button clicked.
     */
    fun trackOpenJiraMobileAppButtonClicked(
        screenType: AnalyticScreenType = AnalyticScreenType.MyProfile,
        isJiraAppInstalled: Boolean
    )
}
