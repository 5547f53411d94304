/*
 * Bundles what the session timeout presenter depends on: the notified-marking and next-account use
 * cases, analytics, and a user context provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * What the session timeout presenter works with.
 */
interface SessionTimeoutPresenterContext {
    val markAccountAsNotified: MarkAccountAsNotified
    val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount
    val analytics: SessionTimeoutAnalytics
    /**
     * Nullable, so readers must cope with its absence.
     */
    val userContextProvider: UserContextProvider?
}
