package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable

fun interface SessionTimeoutPresenter {
    /**
     * Must be called from composition, because the model is built there.
     */
    @Composable
    operator fun invoke(notificationContent: NotificationContent): SessionTimeoutModel
}
