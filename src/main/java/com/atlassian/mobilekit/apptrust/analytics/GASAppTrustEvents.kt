/*
 * Defines a fixed catalogue of fifteen operational analytic events, each built from an action, an
 * action subject, a subject id singleton and a type. They come in three shapes. Started markers
 * set both action and subject to NONE and rely on their subject id alone. Request outcomes pair
 * REQUEST with a SUCCESS or FAIL subject. Task lifecycles use TASK_START, TASK_SUCCESS or
 * TASK_FAIL against the MOBILE_APP_TRUST_LIB subject, and each service's three lifecycle events
 * share one subject id, so only the action tells them apart.
 */
package com.atlassian.mobilekit.apptrust.analytics

/**
 * As a Kotlin object, its properties are created once on first access, and every caller gets the
 * same event instances, so they act as shared constants.
 */
internal object GASAppTrustEvents {

    /**
     * Both started markers carry NONE for action and subject, so the subject id is the only field
     * that tells this event apart from appTrustTokenRefreshStarted.
     */
    val appTrustAPICheckStarted = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.NONE,
        actionSubject = AppTrustAnalyticActionSubject.NONE,
        actionSubjectId = AppTrustCheckStartedActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    /**
     * The JWT success and fail events differ in both subject and subject id, while the action
     * stays REQUEST for each.
     */
    val appTrustJWTSuccess = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.REQUEST,
        actionSubject = AppTrustAnalyticActionSubject.SUCCESS,
        actionSubjectId = AppTrustJWTSuccessActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val appTrustJWTFail = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.REQUEST,
        actionSubject = AppTrustAnalyticActionSubject.FAIL,
        actionSubjectId = AppTrustJWTFailActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val appTrustTokenRefreshStarted = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.NONE,
        actionSubject = AppTrustAnalyticActionSubject.NONE,
        actionSubjectId = AppTrustTokenRefreshStartedActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    /**
     * Start, success and fail for the challenge service all use ChallengeServiceActionSubjectId,
     * so a new task status should keep that id and change only the action.
     */
    val challengeAPIStartEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_START,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = ChallengeServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL,
    )

    val challengeAPISuccessEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_SUCCESS,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = ChallengeServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val challengeAPIFailEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_FAIL,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = ChallengeServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    /**
     * Follows the challenge triple's pattern, keyed by AssertServiceActionSubjectId.
     */
    val assertAPIStartEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_START,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = AssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val assertAPISuccessEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_SUCCESS,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = AssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val assertAPIFailEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_FAIL,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = AssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    /**
     * This device integrity assert triple is keyed by DeviceIntegrityAssertServiceActionSubjectId
     * and mirrors the other two service triples.
     */
    val deviceIntegrityAssertAPIStartEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_START,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = DeviceIntegrityAssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val deviceIntegrityAssertAPISuccessEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_SUCCESS,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = DeviceIntegrityAssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val deviceIntegrityAssertAPIFailEvent = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.TASK_FAIL,
        actionSubject = AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        actionSubjectId = DeviceIntegrityAssertServiceActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    /**
     * Play Integrity outcomes follow the JWT pair's shape but share one subject id, so SUCCESS or
     * FAIL in actionSubject is the only difference.
     */
    val playIntegrityAPISuccess = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.REQUEST,
        actionSubject = AppTrustAnalyticActionSubject.SUCCESS,
        actionSubjectId = PlayIntegrityAPIActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )

    val playIntegrityAPIFail = AppTrustAnalyticEvent(
        action = AppTrustAnalyticAction.REQUEST,
        actionSubject = AppTrustAnalyticActionSubject.FAIL,
        actionSubjectId = PlayIntegrityAPIActionSubjectId,
        type = AppTrustAnalyticEventType.OPERATIONAL
    )
}
