package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Defines the attributes used for tracking auth_token events.
 */
data class AuthTokenEvent(
    val screen: AuthTokenScreen,
    val action: AuthTokenAction,
    val actionSubject: AuthTokenActionSubject,
    val actionSubjectId: AuthTokenActionSubjectId,
    val eventType: AuthTokenEventType
)
