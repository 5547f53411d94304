/*
 * Supplies the subject id reported by the operational authenticateLockDownApiCalled event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object AuthenticateLockDownApiCalled : LocalAuthActionSubjectId("localAuthAuthenticateLockDownApiCalled")
