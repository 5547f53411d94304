/*
 * Builds the device compliance analytics events, each a DeviceComplianceEvent combining a screen,
 * action, action subject, subject id and event type. Fixed events are created once as properties
 * of this singleton and shared by every caller. Click, evaluation error and report events are
 * built fresh on each call from values the caller passes in. Every event belongs to either the
 * lock screen or the verification screen, and the two name getters return the same screenName
 * strings those events carry.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

internal object GASDeviceComplianceEvents {

    /**
     * Screen-view events for both screens use NONE for action and subject together with the shared
     * None subject id.
     */
    val deviceComplianceTrackerScreenEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        DeviceComplianceAction.NONE,
        DeviceComplianceActionSubject.NONE,
        DeviceComplianceNoneActionSubjectId,
        DeviceComplianceEventType.SCREEN
    )

    val deviceComplianceTrackerVerifiedEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        DeviceComplianceAction.DISMISSED,
        DeviceComplianceActionSubject.SCREEN,
        DeviceComplianceTrackerVerifiedActionSubjectId,
        DeviceComplianceEventType.UI
    )

    val deviceComplianceVerificationScreenEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        DeviceComplianceAction.NONE,
        DeviceComplianceActionSubject.NONE,
        DeviceComplianceNoneActionSubjectId,
        DeviceComplianceEventType.SCREEN
    )

    val deviceComplianceVerificationCompleteEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        DeviceComplianceAction.VERIFIED,
        DeviceComplianceActionSubject.DEVICE_COMPLIANCE,
        DeviceComplianceVerificationCompleteActionSubjectId,
        DeviceComplianceEventType.UI
    )

    /**
     * The storage error and evaluation timeout events below match in screen, action and subject,
     * so only their subject ids tell them apart.
     */
    val deviceComplianceVerificationStorageErrorEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        DeviceComplianceAction.SHOWN,
        DeviceComplianceActionSubject.ERROR,
        DeviceComplianceVerificationStorageErrorActionSubjectId,
        DeviceComplianceEventType.UI
    )

    val deviceComplianceVerificationEvalTimeoutEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
        DeviceComplianceAction.SHOWN,
        DeviceComplianceActionSubject.ERROR,
        DevicePolicyEvaluationTimeoutErrorActionSubjectId,
        DeviceComplianceEventType.UI
    )

    /**
     * Unlike the other fixed events, this one is OPERATIONAL, not UI or SCREEN.
     */
    val deviceComplianceClipboardLeakEvent = DeviceComplianceEvent(
        DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
        DeviceComplianceAction.LEAKED,
        DeviceComplianceActionSubject.DATA,
        DeviceComplianceClipboardActionSubjectId,
        DeviceComplianceEventType.OPERATIONAL
    )

    /**
     * Screen, action and subject are fixed, so the caller's subject id alone decides which button
     * the click is reported for.
     */
    fun getComplianceTrackerClickEvent(actionSubjectId: DeviceComplianceActionSubjectId): DeviceComplianceEvent {
        return DeviceComplianceEvent(
            DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
            DeviceComplianceAction.CLICKED,
            DeviceComplianceActionSubject.BUTTON,
            actionSubjectId,
            DeviceComplianceEventType.UI
        )
    }

    /**
     * Matches the lock screen click factory except that the event is tied to the verification
     * screen.
     */
    fun getComplianceVerificationClickEvent(actionSubjectId: DeviceComplianceActionSubjectId): DeviceComplianceEvent {
        return DeviceComplianceEvent(
            DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            DeviceComplianceAction.CLICKED,
            DeviceComplianceActionSubject.BUTTON,
            actionSubjectId,
            DeviceComplianceEventType.UI
        )
    }

    fun getDeviceComplianceVerificationScreenName(): String {
        return DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN.screenName
    }

    fun getDeviceComplianceTrackerScreenName(): String {
        return DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN.screenName
    }

    /**
     * The comparison is exact and case-sensitive, so an id such as "global_event_stream_id" still
     * selects the verification screen.
     */
    fun getEvaluationErrorEvent(eventStreamId: String): DeviceComplianceEvent {
        // The global stream reports from the lock screen, any other stream from the verification screen
        val event = DeviceComplianceEvent(
            screen = if (eventStreamId == "GLOBAL_EVENT_STREAM_ID")
                DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN
            else
                DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.REPORT,
            actionSubject = DeviceComplianceActionSubject.ERROR,
            actionSubjectId = DevicePolicyEvaluationErrorActionSubjectId,
            eventType = DeviceComplianceEventType.OPERATIONAL
        )
        return event
    }

    /**
     * Action, subject and subject id are always SUBMIT, REPORT and the report id, so only the
     * screen and event type can change.
     */
    fun getDeviceComplianceReportEvent(
        screen: DeviceComplianceScreen,
        eventType: DeviceComplianceEventType
    ): DeviceComplianceEvent {
        val deviceComplianceEvent = DeviceComplianceEvent(
            screen = screen,
            action = DeviceComplianceAction.SUBMIT,
            actionSubject = DeviceComplianceActionSubject.REPORT,
            actionSubjectId = DevicePolicyReportActionSubjectId,
            eventType = eventType
        )
        return deviceComplianceEvent
    }
}
