/*
 * Turns settings-screen interactions into analytics calls on the injected OpsgenieUserTracker.
 * Screen views go to trackScreen, and taps and switch toggles go to trackUiEvent with a fixed
 * screen, an AnalyticAction and an attribute map. Logout outcomes go to trackEvent or
 * trackOperationalEvent. The class keeps no state of its own, so its methods can be called in any
 * order, and each call builds its event fresh from constants and the argument passed in.
 */
package com.brinolix.opsgenie.ui.screens.main.settings.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.domain.manager.AvailableTheme
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Locale
import javax.inject.Inject

/**
 * Anvil's ContributesBinding binds this class as the SettingsAnalyticsTracker implementation in
 * AuthScope, so code injecting the interface within that scope receives it.
 */
@ContributesBinding(AuthScope::class)
class DefaultSettingsAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : SettingsAnalyticsTracker {

    override fun settingsScreen() {
        opsgenieUserTracker.trackScreen(screen = AnalyticScreenType.Settings)
    }

    override fun selectStartScreenModal() {
        opsgenieUserTracker.trackScreen(screen = AnalyticScreenType.SelectStartScreenModal)
    }

    /**
     * Sends the option's value property, not its enum name, as the startScreenOption attribute,
     * and reports it against the start-screen modal rather than Settings.
     */
    override fun clickStartScreenOption(startScreenOption: StartScreenOption) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SelectStartScreenModal,
            action = AnalyticAction(analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button),
            attributes = mapOf(Pair(first = "startScreenOption", second = startScreenOption.value))
        )
    }

    override fun incidentListOptionsScreen() {
        opsgenieUserTracker.trackScreen(screen = AnalyticScreenType.IncidentListOptionsScreen)
    }

    /**
     * Incident and alert list choices send the same ListViewItemDisplayType value but use
     * different screens and attribute keys (incidentListOption versus alertListOption), which is
     * what keeps the two events apart.
     */
    override fun clickIncidentListOption(listViewItemDisplayType: ListViewItemDisplayType) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentListOptionsScreen,
            action = AnalyticAction(analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button),
            attributes = mapOf(Pair(first = "incidentListOption", second = listViewItemDisplayType.value))
        )
    }

    override fun alertListOptionsScreen() {
        opsgenieUserTracker.trackScreen(screen = AnalyticScreenType.AlertListOptionsScreen)
    }

    override fun clickAlertListOption(listViewItemDisplayType: ListViewItemDisplayType) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertListOptionsScreen,
            action = AnalyticAction(analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button),
            attributes = mapOf(Pair(first = "alertListOption", second = listViewItemDisplayType.value))
        )
    }

    /**
     * Unlike the plain button clicks, switch events carry a subjectId naming the control, and the
     * attribute holds the Boolean exactly as the caller passes it.
     */
    override fun clickSeeAllAlertsVisibility(seeAllAlerts: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Settings,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Switch,
                subjectId = "alertVisibility"
            ),
            attributes = mapOf(Pair(first = "seeAllAlerts", second = seeAllAlerts))
        )
    }

    /**
     * The four dashboard toggles below differ only in the card name they hand to
     * showCardInDashboard.
     */
    override fun clickShowOnCallInDashboard(isEnabled: Boolean) {
        showCardInDashboard(cardName = "onCallStatusCard", isEnabled = isEnabled)
    }

    override fun clickShowAlertsInDashboard(isEnabled: Boolean) {
        showCardInDashboard(cardName = "alertsCard", isEnabled = isEnabled)
    }

    override fun clickShowIncidentsInDashboard(isEnabled: Boolean) {
        showCardInDashboard(cardName = "incidentsCard", isEnabled = isEnabled)
    }

    override fun clickShowSavedSearchesInDashboard(isEnabled: Boolean) {
        showCardInDashboard(cardName = "savedSearchesCard", isEnabled = isEnabled)
    }

    /**
     * Shared by the dashboard toggles, which all use the subjectId dashboardOption, so the card is
     * told apart only by the dashboardOption attribute. For example,
     * clickShowAlertsInDashboard(false) sends dashboardOption=alertsCard and isEnabled=false on
     * the Settings screen.
     */
    private fun showCardInDashboard(cardName: String, isEnabled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Settings,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Switch,
                subjectId = "dashboardOption"
            ),
            attributes = mapOf(
                Pair(first = "dashboardOption", second = cardName),
                Pair(first = "isEnabled", second = isEnabled)
            )
        )
    }

    override fun selectThemeModal() {
        opsgenieUserTracker.trackScreen(screen = AnalyticScreenType.SelectThemeModal)
    }

    /**
     * Uses the theme enum's name, lowercased with the device default locale, rather than a value
     * property, so the attribute text follows the constant's spelling. Renaming a constant changes
     * the reported value.
     */
    override fun clickThemeOption(availableTheme: AvailableTheme) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SelectThemeModal,
            action = AnalyticAction(analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button),
            attributes = mapOf(Pair(first = "mobileTheme", second = availableTheme.name.lowercase(Locale.getDefault())))
        )
    }

    /**
     * Reported under the attribute key quickLock, while the action's subjectId is localAuthOption.
     */
    override fun clickLocalAuth(isEnabled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Settings,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Switch,
                subjectId = "localAuthOption"
            ),
            attributes = mapOf(Pair(first = "quickLock", second = isEnabled))
        )
    }

    /**
     * Records only the tap on the logout button. The result of the logout itself is reported
     * through trackLogout.
     */
    override fun clickLogout() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Settings,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button, subjectId = "logout"
            )
        )
    }

    override fun clickPrivacyPolicy() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Settings, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "privacyPolicy"
            )
        )
    }

    /**
     * Branches on whether logout failed. A null error sends an Execute event with subjectId logout
     * through trackEvent. Any throwable sends a Fail event with no subjectId through
     * trackOperationalEvent.
     */
    override fun trackLogout(error: Throwable?) {
        when (error) {
            null -> {
                opsgenieUserTracker.trackEvent(
                    screen = AnalyticScreenType.Settings,
                    action = AnalyticAction(
                        analyticActionType = AnalyticActionType.Execute,
                        subject = AnalyticSubjectType.Logout,
                        subjectId = "logout"
                    )
                )
            }

            else -> {
                // analyticErrorType converts the throwable into the error value attached to the
                // Fail action.
                val errorType = error.analyticErrorType()
                opsgenieUserTracker.trackOperationalEvent(
                    screen = AnalyticScreenType.Settings,
                    action = AnalyticAction(
                        analyticActionType = AnalyticActionType.Fail, subject = AnalyticSubjectType.Logout, error = errorType
                    )
                )
            }
        }
    }
}
