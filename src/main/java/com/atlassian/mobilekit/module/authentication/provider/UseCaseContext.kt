/*
 * Carries the auth screen handed to trackEvent when a validation error is reported.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

data class UseCaseContext(
    val authScreen: GASAuthEvents.AuthScreen
)
