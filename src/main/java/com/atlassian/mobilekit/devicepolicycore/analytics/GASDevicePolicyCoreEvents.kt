/*
 * Defines the analytics event descriptors that device policy code reports, each pairing a source
 * name, action, subject, subject id and event type. Most are prebuilt values shared by every
 * caller. Only the fetch-policies UI error is built per call, so that the caller's screen name can
 * be used. The policy read and update events report under the screen source name, while error
 * reports and push-notification handling report under the core source name.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

/**
 *
 * Event source names
 *
 * */
private const val DEVICE_POLICY_SCREEN = "DevicePolicyScreen"
/**
 * Source name shared by the error reports and push-notification events below, unlike the
 * screen-level read and update events.
 */
private const val DEVICE_POLICY_CORE = "devicePolicyCore"

/**
 *
 * Analytics GAS events
 *
 * */
internal object GASDevicePolicyCoreEvents {

    /**
     * Operational event for a read with no incoming update; AppRestrictionsDataSource sends it
     * only when at least one policy is in use.
     */
    val policyReadEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_SCREEN,
        action = DevicePolicyCoreAction.READ,
        actionSubject = DevicePolicyCoreActionSubject.POLICY,
        actionSubjectId = DevicePolicyActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    /**
     * Shares the read event's subject id but is a UI event; it is sent on every update received,
     * even when no key changed.
     */
    val policyUpdateEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_SCREEN,
        action = DevicePolicyCoreAction.UPDATE,
        actionSubject = DevicePolicyCoreActionSubject.POLICY,
        actionSubjectId = DevicePolicyActionSubjectId,
        eventType = DevicePolicyCoreEventType.UI,
    )

    /**
     * A new event is built on each call so every screen reports under its own name; its subject id
     * differs from the one used by fetchPoliciesErrorEvent.
     */
    fun getFetchPoliciesUIErrorEvent(screenName: String): DevicePolicyCoreEvent {
        return DevicePolicyCoreEvent(
            screenName = screenName,
            action = DevicePolicyCoreAction.SHOWN,
            actionSubject = DevicePolicyCoreActionSubject.ERROR,
            actionSubjectId = DevicePolicyFetchPolicyActionSubjectId,
            eventType = DevicePolicyCoreEventType.UI,
        )
    }

    /**
     * Operational counterpart of the UI error above, reported under the core source rather than a
     * screen.
     */
    val fetchPoliciesErrorEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyFetchPoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    /**
     * Store failures are split by subject id so that policy writes and app-config writes can be
     * told apart.
     */
    val storePoliciesErrorEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyStorePoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    val storeAppConfigErrorEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.REPORT,
        actionSubject = DevicePolicyCoreActionSubject.ERROR,
        actionSubjectId = DevicePolicyStoreAppConfigActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    /**
     * Logged when a MAM push notification arrives, before any update work starts.
     */
    val notificationReceivedEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.RECEIVED,
        actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
        actionSubjectId = DevicePolicyRemoteNotificationActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    /**
     * The start, success and fail events share subject and subject id and differ only in action,
     * so one update task can be followed through to its outcome.
     */
    val notificationPolicyUpdateStartEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.TASK_START,
        actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
        actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    val notificationPolicyUpdateSuccessEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.TASK_SUCCESS,
        actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
        actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )

    val notificationPolicyUpdateFailEvent = DevicePolicyCoreEvent(
        screenName = DEVICE_POLICY_CORE,
        action = DevicePolicyCoreAction.TASK_FAIL,
        actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
        actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
        eventType = DevicePolicyCoreEventType.OPERATIONAL,
    )
}
