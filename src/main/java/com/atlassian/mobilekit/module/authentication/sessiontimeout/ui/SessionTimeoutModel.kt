/*
 * Bundles the session timeout screen state with the three callbacks the screen invokes.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

data class SessionTimeoutModel(
    val state: SessionTimeoutState,
    val setNotificationResult: (NotificationResult) -> Unit,
    val cancelNotification: () -> Unit,
    val onLoginButtonClicked: () -> Unit,
)
