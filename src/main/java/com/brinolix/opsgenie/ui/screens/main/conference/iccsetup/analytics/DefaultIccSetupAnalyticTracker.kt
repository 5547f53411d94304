/*
 * Turns each step of the ICC setup flow into a call on OpsgenieUserTracker. Screen views go to
 * trackScreen, and taps go to trackUiEvent with a subjectId naming the control. A successful room
 * creation goes to trackEvent, while the flow start and a failed room creation go to
 * trackOperationalEvent. The class keeps no state of its own: every method builds its
 * AnalyticAction and context fresh and forwards them at once. Anvil binds it as the
 * IccSetupAnalyticTracker of AuthScope, which is how the setup fragments receive it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

/**
 * Makes this class the IccSetupAnalyticTracker binding for AuthScope, so injecting the interface
 * there yields this class.
 */
@ContributesBinding(AuthScope::class)
class DefaultIccSetupAnalyticTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : IccSetupAnalyticTracker {

    /**
     * Either id may be null, and the pair map passes through filterNotNullValues before it becomes
     * the screen's attributes.
     */
    override fun trackIccSetupScreen(sessionId: String?, entityId: String?) {
        opsgenieUserTracker.trackScreen(
            AnalyticScreenType.ICCSetup,
            mapOf("sessionId" to sessionId, "entityId" to entityId).filterNotNullValues()

        )
    }

    /**
     * Logged as an operational Navigate into IncidentCommandCenter with the incident as the
     * context object. When entityId is null the object id is the literal "No Entity Id", so the
     * event is still sent: a null id gives an IncidentEntity object carrying that text.
     */
    override fun trackStartTwilioEvent(entityId: String?) {
        opsgenieUserTracker.trackOperationalEvent(
            AnalyticScreenType.ICCSetup,
            AnalyticAction(
                AnalyticActionType.Navigate,
                AnalyticSubjectType.IncidentCommandCenter,
            ),
            AnalyticContext(
                AnalyticObject(
                    AnalyticObjectType.IncidentEntity,
                    entityId ?: "No Entity Id"
                )
            )
        )
    }

    override fun trackConferenceCallSetupListScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.ConferenceCallSetupListModal)
    }

    override fun trackIccSetupLoadingScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.ICCSetupLoading)
    }

    override fun trackIccSelectRoomScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.SelectICCRoom)
    }

    /**
     * The three SelectICCRoom click events share the screen and action type and differ only in
     * subjectId and subject type. The subjectId strings are what tell them apart, so renaming one
     * changes how that event is identified.
     */
    override fun trackCreateNewRoomClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.SelectICCRoom,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                subjectId = "createNewRoom"
            ),
        )
    }

    override fun trackRoomSelectorClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.SelectICCRoom,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.TextView,
                subjectId = "roomSelector"
            ),
        )
    }

    override fun trackSelectRoomClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.SelectICCRoom,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                subjectId = "selectRoom"
            ),
        )
    }

    override fun trackCreateIccRoomScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.CreateICCRoom)
    }

    override fun trackCreateIccRoomSuccessEvent() {
        opsgenieUserTracker.trackEvent(
            AnalyticScreenType.CreateICCRoom,
            AnalyticAction(
                AnalyticActionType.Create,
                AnalyticSubjectType.IccRoom,
            )
        )
    }

    /**
     * Mirrors the success event with the same Create/IccRoom action, but goes through
     * trackOperationalEvent and carries the Throwable converted by analyticErrorType instead of
     * the raw exception.
     */
    override fun trackCreateIccRoomFailureEvent(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            AnalyticScreenType.CreateICCRoom,
            AnalyticAction(
                AnalyticActionType.Create,
                AnalyticSubjectType.IccRoom,
                error = error.analyticErrorType(),
            )
        )
    }

    override fun trackZoomRedirectionScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.Zoom)
    }

    override fun trackJoinZoomClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.Zoom,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                subjectId = "joinZoom"
            ),
        )
    }
}
