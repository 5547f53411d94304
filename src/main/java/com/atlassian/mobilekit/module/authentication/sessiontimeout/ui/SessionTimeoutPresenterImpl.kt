/*
 * Adapts the context-receiver presenter function to the injectable SessionTimeoutPresenter
 * interface by calling it inside with(context).
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable
import javax.inject.Inject

class SessionTimeoutPresenterImpl @Inject constructor(
    private val context: SessionTimeoutPresenterContext,
) : SessionTimeoutPresenter {
    @Composable
    override fun invoke(notificationContent: NotificationContent) =
        with(context) { SessionTimeoutPresenter(notificationContent) }
}
