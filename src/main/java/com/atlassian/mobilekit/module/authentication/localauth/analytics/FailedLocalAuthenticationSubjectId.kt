/*
 * Subject id shared by localAuthFailed and localAuthError; their action and subject tell them
 * apart.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object FailedLocalAuthenticationSubjectId :
    LocalAuthActionSubjectId("failLocalAuthentication")
