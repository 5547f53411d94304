/*
 * Supplies the subject id that the localAuthCanceled UI event reports.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object CancelLocalAuthenticationSubjectId :
    LocalAuthActionSubjectId("cancelLocalAuthentication")
