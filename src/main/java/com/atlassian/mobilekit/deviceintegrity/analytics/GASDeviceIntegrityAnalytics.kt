/*
 * Holds the device integrity events that are passed to
 * DeviceIntegrityAnalytics.trackPlatformEvent. Fixed operational events all use the library's own
 * screen name. Functions build UI events for a screen that the caller names. Start and reboot
 * events use NONE for both action and subject, so only their subject id tells them apart. Outcome
 * events use REPORT with ERROR, SUCCESS or BLOCK. Every event property is read-only, so each
 * shared instance can be tracked any number of times.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

object GASDeviceIntegrityAnalytics {

    /**
     * Used as the screen name of every operational event here, so these events are grouped under
     * the library and not under the caller's screen.
     */
    private const val DEVICE_INTEGRITY_LIB = "mobileDeviceIntegrityLib"

    /**
     * Sent as action "none" and subject "none" on screen "mobileDeviceIntegrityLib", so only its
     * subject id marks the start of the overall check.
     */
    val deviceIntegrityStartedOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.NONE,
        actionSubject = DeviceIntegrityActionSubject.NONE,
        actionSubjectId = DeviceIntegrityCheckStarted,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Differs from the overall start event only in its subject id.
     */
    val localIntegrityStartedOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.NONE,
        actionSubject = DeviceIntegrityActionSubject.NONE,
        actionSubjectId = LocalIntegrityCheckStarted,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Differs from the other start events only in its subject id.
     */
    val remoteIntegrityStartedOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.NONE,
        actionSubject = DeviceIntegrityActionSubject.NONE,
        actionSubjectId = RemoteIntegrityCheckStarted,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Uses the same NONE action and subject as the start events, so only its subject id identifies
     * it as a reboot.
     */
    val deviceRebootDetectedOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.NONE,
        actionSubject = DeviceIntegrityActionSubject.NONE,
        actionSubjectId = DeviceRebootDetected,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Sent as action "report" and subject "error"; this object defines an error event for the
     * remote check only.
     */
    val remoteIntegrityErrorOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.REPORT,
        actionSubject = DeviceIntegrityActionSubject.ERROR,
        actionSubjectId = RemoteIntegrityErrorActionSubjectId,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Uses the same subject id as the remote success UI event, so both the operational and UI
     * records of this outcome share that id.
     */
    val remoteIntegritySuccessOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.REPORT,
        actionSubject = DeviceIntegrityActionSubject.SUCCESS,
        actionSubjectId = RemoteIntegritySuccessActionSubjectId,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Reports that the remote check blocked, as action "report" and subject "block".
     */
    val remoteIntegrityBlockOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.REPORT,
        actionSubject = DeviceIntegrityActionSubject.BLOCK,
        actionSubjectId = RemoteIntegrityBlockActionSubjectId,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * The local check has only success and block events here.
     */
    val localIntegritySuccessOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.REPORT,
        actionSubject = DeviceIntegrityActionSubject.SUCCESS,
        actionSubjectId = LocalIntegritySuccessActionSubjectId,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Uses the same subject id as getLocalIntegrityBlockEvent, which is the UI form of this
     * outcome.
     */
    val localIntegrityBlockOperationalEvent = DeviceIntegrityEvent(
        screenName = DEVICE_INTEGRITY_LIB,
        action = DeviceIntegrityAction.REPORT,
        actionSubject = DeviceIntegrityActionSubject.BLOCK,
        actionSubjectId = LocalIntegrityBlockActionSubjectId,
        eventType = DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * A new event is built on each call because the screen name changes. It uses SHOWN, while the
     * other UI events here use REQUEST.
     */
    fun getRemoteIntegrityErrorUIEvent(screenName: String): DeviceIntegrityEvent {
        return DeviceIntegrityEvent(
            screenName = screenName,
            action = DeviceIntegrityAction.SHOWN,
            actionSubject = DeviceIntegrityActionSubject.ERROR,
            actionSubjectId = RemoteIntegrityErrorActionSubjectId,
            eventType = DeviceIntegrityEventType.UI
        )
    }

    /**
     * The UI form of remoteIntegritySuccessOperationalEvent; it is sent as action "request" and
     * subject "success" on the given screen.
     */
    fun getRemoteIntegritySuccessEvent(screenName: String): DeviceIntegrityEvent {
        return DeviceIntegrityEvent(
            screenName = screenName,
            action = DeviceIntegrityAction.REQUEST,
            actionSubject = DeviceIntegrityActionSubject.SUCCESS,
            actionSubjectId = RemoteIntegritySuccessActionSubjectId,
            eventType = DeviceIntegrityEventType.UI
        )
    }

    /**
     * The UI form of the remote block outcome, sent with subject "block".
     */
    fun getRemoteIntegrityBlockEvent(screenName: String): DeviceIntegrityEvent {
        return DeviceIntegrityEvent(
            screenName = screenName,
            action = DeviceIntegrityAction.REQUEST,
            actionSubject = DeviceIntegrityActionSubject.BLOCK,
            actionSubjectId = RemoteIntegrityBlockActionSubjectId,
            eventType = DeviceIntegrityEventType.UI
        )
    }

    /**
     * The UI form of localIntegritySuccessOperationalEvent, attributed to the given screen.
     */
    fun getLocalIntegritySuccessEvent(screenName: String): DeviceIntegrityEvent {
        return DeviceIntegrityEvent(
            screenName = screenName,
            action = DeviceIntegrityAction.REQUEST,
            actionSubject = DeviceIntegrityActionSubject.SUCCESS,
            actionSubjectId = LocalIntegritySuccessActionSubjectId,
            eventType = DeviceIntegrityEventType.UI
        )
    }

    /**
     * The UI form of localIntegrityBlockOperationalEvent, attributed to the given screen.
     */
    fun getLocalIntegrityBlockEvent(screenName: String): DeviceIntegrityEvent {
        return DeviceIntegrityEvent(
            screenName = screenName,
            action = DeviceIntegrityAction.REQUEST,
            actionSubject = DeviceIntegrityActionSubject.BLOCK,
            actionSubjectId = LocalIntegrityBlockActionSubjectId,
            eventType = DeviceIntegrityEventType.UI
        )
    }
}
