/*
 * Decides which session-timeout alarm, if any, is due to be shown for an account right now. It
 * reads the session expiry from GetSessionTimeout, the current time from TimeProvider, and the
 * stored alarm and last-shown interval from SessionTimeoutAlarmRepository. Each stored interval
 * becomes an absolute firing time counted back from the alarm's own expiry. The latest alarm
 * already due is returned, unless it is the interval last marked shown.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository
import com.atlassian.mobilekit.module.authentication.sessiontimeout.inWholeMilliseconds
import com.atlassian.mobilekit.time.TimeProvider

import javax.inject.Inject

class IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl @Inject constructor(
    private val getSessionTimeout: GetSessionTimeout,
    private val timeProvider: TimeProvider,
    private val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
) : IsAccountEligibleToBeNotifiedOfSessionTimeout {
    override suspend fun invoke(account: AuthAccount): IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm? {
        // With no known expiry there is nothing to warn about, so the call returns null before
        // reading the clock or the repository.
        val sessionExpiresAt = getSessionTimeout(account) ?: return null
        val nowAsTime = timeProvider.provideTime()

        // early return if the session has already expired
        if (sessionExpiresAt < nowAsTime) return null

        val remoteAccountId = account.remoteId.toRemoteAccountIdOrThrow()
        val alarmResult = sessionTimeoutAlarmRepository.get(remoteAccountId)
        if (alarmResult == null) {
            return null
        } else {
            // Calculate the absolute timestamp for each interval (how long before session timeout does the alarm fire?)
            val allIntervals = alarmResult.intervals.map {
                // Firing times use the stored alarm's expiresAt, not sessionExpiresAt: for
                // example, expiresAt 10,000,000 with 1-hour and 10-minute intervals gives
                // 6,400,000 and 9,400,000, sorted earliest first.
                IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm(it, it.toAbsoluteMillis(alarmResult.expiresAt))
            }.sortedBy { it.absoluteTime }

            // If none has been shown before, return the latest alarm that is already due
            val lastIntervalShown = sessionTimeoutAlarmRepository.getLastShownInterval(remoteAccountId)
            val willShow: IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm? = if (lastIntervalShown == null) {
                // At a time of 7,000,000 only the 1-hour alarm is due, so it is picked; before
                // 6,400,000 nothing is due and the result is null.
                allIntervals.lastOrNull { it.absoluteTime <= nowAsTime }
            } else {
                alarmResult.intervals.map {
                    IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm(
                        it,
                        it.toAbsoluteMillis(alarmResult.expiresAt),
                    )
                }.sortedBy { it.absoluteTime }.lastOrNull {
                    it.absoluteTime <= nowAsTime
                }?.let {
                    // Have not shown this notification yet
                    if (it.interval != lastIntervalShown) {
                        it
                    } else {
                        null
                    }
                }
            }

            return willShow
        }
    }

    private fun Interval.toAbsoluteMillis(expiresAt: Long) = expiresAt - inWholeMilliseconds
}
