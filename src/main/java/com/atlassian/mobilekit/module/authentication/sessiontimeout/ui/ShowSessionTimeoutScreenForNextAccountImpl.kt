/*
 * Picks one signed-in account, shows the session timeout screen for it and reports whether it did.
 * It takes only the first emission of the signed-in accounts flow and keeps the accounts that the
 * eligibility check maps to an alarm. From those it chooses one and passes that alarm's interval
 * to the screen, returning true. An empty flow, no eligible accounts or no choice all give false.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts
import com.atlassian.mobilekit.module.authentication.utils.remoteAccountIdOrNull
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class ShowSessionTimeoutScreenForNextAccountImpl @Inject constructor(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val showSessionTimeoutScreen: ShowSessionTimeoutScreen,
    private val userContextProvider: UserContextProvider?,
    private val isAccountEligibleToBeNotifiedOfSessionTimeout: IsAccountEligibleToBeNotifiedOfSessionTimeout,
) : ShowSessionTimeoutScreenForNextAccount {
    /**
     * The call suspends until the flow emits once, and later emissions are ignored.
     */
    override suspend operator fun invoke(): Boolean = getSignedInAccounts()
        .firstOrNull()
        ?.mapNotNull { account ->
            isAccountEligibleToBeNotifiedOfSessionTimeout(account)
                ?.let { alarm -> account to alarm }
        }
        ?.let { accounts ->
            // Prefer the current account, otherwise the one whose alarm fires first
            val currentRemoteId = userContextProvider?.currentContext?.value?.remoteAccountIdOrNull()
            // For example, if the current account has no alarm and the others fire at 500 and 300,
            // the account with 300 is shown.
            accounts
                .find { (account, _) -> account.remoteId == currentRemoteId }
                ?: accounts
                    .minByOrNull { (_, alarm) -> alarm.absoluteTime }
        }
        ?.let { (account, alarm) ->
            showSessionTimeoutScreen(account, alarm.interval)
            true
        } ?: false
}
