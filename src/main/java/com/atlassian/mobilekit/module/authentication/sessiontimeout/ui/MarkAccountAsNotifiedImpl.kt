/*
 * Implements MarkAccountAsNotified by saving the interval as the account's last shown interval.
 * IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl reads that value back, so saving an interval
 * suppresses it until a later interval becomes due.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository

import javax.inject.Inject

class MarkAccountAsNotifiedImpl @Inject constructor(
    private val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
) : MarkAccountAsNotified {
    override suspend fun invoke(remoteAccountId: RemoteAccountId, interval: Interval) {
        sessionTimeoutAlarmRepository.saveLastShownInterval(remoteAccountId, interval)
    }
}
