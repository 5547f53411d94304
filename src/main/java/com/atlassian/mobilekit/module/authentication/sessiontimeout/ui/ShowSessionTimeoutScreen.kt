/*
 * Contract for showing the session timeout screen for one account, with an interval that may be
 * null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface ShowSessionTimeoutScreen {
    suspend operator fun invoke(account: AuthAccount, interval: Interval?)
}
