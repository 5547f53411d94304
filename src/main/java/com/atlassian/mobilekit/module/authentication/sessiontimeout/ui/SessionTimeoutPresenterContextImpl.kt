/*
 * Injectable holder for the dependencies that the presenter function reads through its context
 * receiver.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject

/**
 * Each constructor parameter overrides a member of SessionTimeoutPresenterContext.
 */
class SessionTimeoutPresenterContextImpl @Inject constructor(
    override val markAccountAsNotified: MarkAccountAsNotified,
    override val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount,
    override val analytics: SessionTimeoutAnalytics,
    override val userContextProvider: UserContextProvider?,
) : SessionTimeoutPresenterContext
