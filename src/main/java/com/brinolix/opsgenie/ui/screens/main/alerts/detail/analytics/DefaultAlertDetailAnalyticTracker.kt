/*
 * Turns each alert detail analytics call into a single call on the injected OpsgenieUserTracker
 * and keeps no state of its own, so calls may arrive in any order. Every event except the screen
 * view is reported under the AlertDetail screen. Successful loads and alert actions go to
 * trackEvent with an Execute action. Their failures go to trackOperationalEvent with a Fail action
 * and the error passed through analyticErrorType. Button taps go to trackUiEvent as a Click on a
 * Button subject, told apart by a fixed subject id.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the AlertDetailAnalyticTracker implementation in the AuthScope graph,
 * so code that injects the interface within that scope receives this tracker.
 */
@ContributesBinding(AuthScope::class)
class DefaultAlertDetailAnalyticTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : AlertDetailAnalyticTracker {

    /**
     * This is the only method that reports a screen view rather than an event, and the screen
     * comes from the caller, so each tab can be recorded under its own screen type instead of
     * AlertDetail.
     */
    override fun trackAlertDetailScreenViewed(tabName: AnalyticScreenType) {
        opsgenieUserTracker.trackScreen(tabName)
    }

    override fun trackAlertDetailViewed() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail,
            AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertDetail
            )
        )
    }

    /**
     * Failures use trackOperationalEvent instead of trackEvent and carry the result of
     * analyticErrorType rather than the Throwable, while keeping the same subject as the success
     * call above.
     */
    override fun trackAlertDetailViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail,
            AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertDetail,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * Records the video call button tap as a UI event with no extra attributes.
     */
    override fun trackVideoCallClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertDetail,
            AnalyticAction(
                analyticActionType = AnalyticActionType.Click, subject = AnalyticSubjectType.Button, subjectId = VIDEO_CALL_BUTTON_ID
            )
        )
    }

    override fun trackAlertDetailActionSuccess(alertAction: AlertAvailableActionType, alertId: String) {
        // The reported action name is the title with every whitespace character removed, so a
        // title of "Add Note" becomes "AddNote"; the alert id is sent unchanged next to it.
        val actionName = alertAction.title.filterNot { it.isWhitespace() }
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertAction
            ),
            attributes = mapOf(ACTION_NAME_ATTRIBUTE to actionName, ALERT_ID_ATTRIBUTE to alertId)
        )
    }

    override fun trackAlertDetailActionFailure(
        alertAction: AlertAvailableActionType, alertId: String, error: Throwable
    ) {
        // Derives the name exactly as the success method does, so the success and failure of one
        // action report the same actionName.
        val actionName = alertAction.title.filterNot { it.isWhitespace() }
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertAction,
                error = error.analyticErrorType()
            ),
            attributes = mapOf(ACTION_NAME_ATTRIBUTE to actionName, ALERT_ID_ATTRIBUTE to alertId)
        )
    }

    /**
     * Notes, logs, recipients and attachments each follow one pattern under the AlertDetail
     * screen: an Execute on the tab's subject when it loads, and a Fail with the mapped error when
     * it does not.
     */
    override fun trackAlertNotesViewed() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertNotes
            )
        )
    }

    override fun trackAlertNotesViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertNotes,
                error = error.analyticErrorType()
            )
        )
    }

    override fun trackAlertLogsViewed() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertLogs
            )
        )
    }

    override fun trackAlertLogsViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertLogs,
                error = error.analyticErrorType()
            )
        )
    }

    override fun trackAlertRecipientsViewed() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertRecipients
            )
        )
    }

    override fun trackAlertRecipientsViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertRecipients,
                error = error.analyticErrorType()
            )
        )
    }

    override fun trackAlertAttachmentsViewed() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute, subject = AnalyticSubjectType.AlertAttachments
            )
        )
    }

    override fun trackAlertAttachmentsViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertDetail, action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertAttachments,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * The installed flag goes into the attributes as a Boolean, not a string. The click is
     * recorded in both cases, so the flag alone tells the two outcomes apart.
     */
    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = OPEN_JIRA_MOBILE_BUTTON_ID,
            ),
            attributes = mapOf(IS_JIRA_APP_INSTALLED_ATTRIBUTE to isJiraAppInstalled)
        )
    }

    companion object {
        private const val ACTION_NAME_ATTRIBUTE = "actionName"
        /**
         * Both alert action methods send one alert id string under this key.
         */
        private const val ALERT_ID_ATTRIBUTE = "alertIds"
        private const val IS_JIRA_APP_INSTALLED_ATTRIBUTE = "isJiraAppInstalled"

        /**
         * These ids are the only thing that tells the two Click-on-Button UI events apart, since
         * their screen, action type and subject are the same.
         */
        private const val VIDEO_CALL_BUTTON_ID = "videoCall"
        private const val OPEN_JIRA_MOBILE_BUTTON_ID = "openJiraMobile"
    }
}
