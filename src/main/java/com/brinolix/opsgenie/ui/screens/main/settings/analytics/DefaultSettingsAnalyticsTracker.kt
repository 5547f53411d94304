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
 * Anvil binds this class as the SettingsAnalyticsTracker in the AuthScope graph, so injecting the
 * interface inside that scope resolves to this class.
 */
@ContributesBinding(AuthScope::class)
class DefaultSettingsAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : SettingsAnalyticsTracker {

    override fun settingsScreen() {
        opsgenieUserTracker.trackScreen(screenType = AnalyticScreenType.Settings)
    }

    override fun selectStartScreenModal() {
        opsgenieUserTracker.trackScreen(screenType = AnalyticScreenType.SelectStartScreenModal)
    }

    /**
     * Sends the option's value rather than the option object under "startScreenOption". The event
     * is attributed to the modal screen, not to Settings.
     */
    override fun clickStartScreenOption(startScreenOption: StartScreenOption) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SelectStartScreenModal,
            action = AnalyticAction(actionType = AnalyticActionType.Click, subjectType = AnalyticSubjectType.Button),
            extras = mapOf(Pair(first = "startScreenOption", second = startScreenOption.value))
        )
    }

    override fun incidentListOptionsScreen() {
        opsgenieUserTracker.trackScreen(screenType = AnalyticScreenType.IncidentListOptionsScreen)
    }

    /**
     * The incident and alert list choices share ListViewItemDisplayType. Only the screen type and
     * the extras key ("incidentListOption" or "alertListOption") keep them apart.
     */
    override fun clickIncidentListOption(listViewItemDisplayType: ListViewItemDisplayType) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentListOptionsScreen,
            action = AnalyticAction(actionType = AnalyticActionType.Click, subjectType = AnalyticSubjectType.Button),
            extras = mapOf(Pair(first = "incidentListOption", second = listViewItemDisplayType.value))
        )
    }

    override fun alertListOptionsScreen() {
        opsgenieUserTracker.trackScreen(screenType = AnalyticScreenType.AlertListOptionsScreen)
    }

    override fun clickAlertListOption(listViewItemDisplayType: ListViewItemDisplayType) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.AlertListOptionsScreen,
            action = AnalyticAction(actionType = AnalyticActionType.Click, subjectType = AnalyticSubjectType.Button),
            extras = mapOf(Pair(first = "alertListOption", second = listViewItemDisplayType.value))
        )
    }

    /**
     * "seeAllAlerts" carries the switch's new state, not its previous one.
     */
    override fun clickSeeAllAlertsVisibility(seeAllAlerts: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Settings,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Switch,
                subject = "alertVisibility"
            ),
            extras = mapOf(Pair(first = "seeAllAlerts", second = seeAllAlerts))
        )
    }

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
     * All four dashboard switches share the subject "dashboardOption", and cardName is the only
     * field that tells them apart. For example, turning the alerts card off sends
     * dashboardOption="alertsCard" and isEnabled=false. Renaming a card string changes what gets
     * reported.
     */
    private fun showCardInDashboard(cardName: String, isEnabled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Settings,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Switch,
                subject = "dashboardOption"
            ),
            extras = mapOf<String, Any>(
                Pair(first = "dashboardOption", second = cardName),
                Pair(first = "isEnabled", second = isEnabled)
            )
        )
    }

    override fun selectThemeModal() {
        opsgenieUserTracker.trackScreen(screenType = AnalyticScreenType.SelectThemeModal)
    }

    /**
     * The theme name is lowercased with the device's default locale before sending, so a name such
     * as DARK is reported as "dark".
     */
    override fun clickThemeOption(availableTheme: AvailableTheme) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.SelectThemeModal,
            action = AnalyticAction(actionType = AnalyticActionType.Click, subjectType = AnalyticSubjectType.Button),
            extras = mapOf(Pair(first = "mobileTheme", second = availableTheme.name.lowercase(Locale.getDefault())))
        )
    }

    /**
     * The switch subject is "localAuthOption", but the new state is sent under the key
     * "quickLock".
     */
    override fun clickLocalAuth(isEnabled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Settings,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Switch,
                subject = "localAuthOption"
            ),
            extras = mapOf(Pair(first = "quickLock", second = isEnabled))
        )
    }

    override fun clickLogout() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Settings,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click, subjectType = AnalyticSubjectType.Button, subject = "logout"
            )
        )
    }

    override fun clickPrivacyPolicy() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.Settings, action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subject = "privacyPolicy"
            )
        )
    }

    /**
     * Reports how logout ended, separately from clickLogout, which records only the tap. On
     * success it goes through trackEvent as an Execute action with subject "logout". On failure it
     * goes through trackOperationalEvent as a Fail action that carries the mapped error type
     * instead of a subject.
     */
    override fun trackLogout(error: Throwable?) {
        when (error) {
            null -> {
                opsgenieUserTracker.trackEvent(
                    screenType = AnalyticScreenType.Settings,
                    action = AnalyticAction(
                        actionType = AnalyticActionType.Execute,
                        subjectType = AnalyticSubjectType.Logout,
                        subject = "logout"
                    )
                )
            }

            else -> {
                val errorType = error.analyticErrorType()
                opsgenieUserTracker.trackOperationalEvent(
                    screenType = AnalyticScreenType.Settings,
                    action = AnalyticAction(
                        actionType = AnalyticActionType.Fail, subjectType = AnalyticSubjectType.Logout, errorType = errorType
                    )
                )
            }
        }
    }
}
