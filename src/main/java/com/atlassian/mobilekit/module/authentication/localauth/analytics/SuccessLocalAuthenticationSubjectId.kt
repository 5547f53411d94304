/*
 * Subject id reported by localAuthSuccess with the success action.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object SuccessLocalAuthenticationSubjectId :
    LocalAuthActionSubjectId("successLocalAuthentication")
