/*
 * Subject id reported by retryClicked for a clicked button.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object RetryLocalAuthActionSubjectId :
    LocalAuthActionSubjectId("retryLocalAuthentication")
