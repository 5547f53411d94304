/*
 * Immutable description of one analytics event; as a data class, equality compares all five
 * fields.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal data class LocalAuthEvent(
    val screen: LocalAuthScreen,
    val action: LocalAuthAction,
    val actionSubject: LocalAuthActionSubject,
    val actionSubjectId: LocalAuthActionSubjectId,
    val eventType: LocalAuthEventType,
)
