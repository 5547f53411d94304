/*
 * Supplies the subject id reported by the operational authenticateApiCalled event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object AuthenticateApiCalled : LocalAuthActionSubjectId("localAuthAuthenticateApiCalled")
