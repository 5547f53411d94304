/*
 * Carries the auth screen and an optional caller name handed to trackEvent for token errors.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

data class TokenUseCaseContext(
    val authScreen: GASAuthEvents.AuthScreen,
    val callerName: String? = null
)
