/*
 * Turns a stream of per-account session timeout events into scheduled or cancelled alarms and
 * dismissed notifications. invoke starts one collector that handles events one at a time, and each
 * event is wrapped in analytics start, success, fail or abort tracking. Added and changed timeouts
 * clear shown notifications and last-shown intervals, then schedule a fresh alarm set. Loaded
 * timeouts only schedule, and removals cancel both alarms and notifications. The alarm record
 * stored per remote account id is what cancellation reads back later, so it is saved before
 * scheduling and deleted only after every cancel has finished.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ScheduleSessionTimeoutNotificationsImpl @Inject constructor(
    private val analytics: SessionTimeoutAnalytics,
    private val getSessionTimeoutEvents: GetSessionTimeoutEvents,
    private val externalScope: CoroutineScope,
    internal val cancelSessionTimeoutAlarm: CancelSessionTimeoutAlarm,
    internal val cancelSessionExpiredAlarm: CancelSessionExpiredAlarm,
    internal val scheduleSessionTimeoutAlarm: ScheduleSessionTimeoutAlarm,
    internal val sessionExpiredAlarm: ScheduleSessionExpiredAlarm,
    private val cancelSessionTimeoutNotification: CancelSessionTimeoutNotification,
    private val cancelSessionExpiredNotification: CancelSessionExpiredNotification,
    internal val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
    private val getIntervals: GetSessionTimeoutNotificationIntervals,
) : ScheduleSessionTimeoutNotifications {

    /**
     * Returns at once; collection runs in externalScope until that scope is cancelled or the event
     * flow completes.
     */
    override fun invoke() {
        externalScope.launch {
            getSessionTimeoutEvents()
                .collect { event ->
                    processEvent(event)
                }
        }
    }

    /**
     * A handler failure is reported and swallowed here, so one bad event does not stop later
     * events. Success is tracked only when nothing was thrown, and cancellation is rethrown by
     * onProcessEventFailure.
     */
    private suspend fun processEvent(event: SessionTimeoutEvent) {
        onProcessEventStart(event)
        try {
            when (event) {
                is SessionTimeoutEvent.TimeoutLoaded -> onTimeoutLoaded(event)
                is SessionTimeoutEvent.TimeoutAdded -> onTimeoutAdded(event)
                is SessionTimeoutEvent.TimeoutRemoved -> onTimeoutRemoved(event)
                is SessionTimeoutEvent.TimeoutChanged -> onTimeoutChanged(event)
                is SessionTimeoutEvent.AccountRemoved -> onAccountRemoved(event)
            }
        } catch (error: Throwable) {
            onProcessEventFailure(event, error)
            return
        }
        onProcessEventSuccess(event)
    }

    /**
     * The old alarms are cancelled through the stored record first, which also deletes it. The
     * alarms for the previous expiry then cannot fire alongside the new set, and the new record
     * saved by scheduling replaces it.
     */
    private suspend fun onTimeoutChanged(event: SessionTimeoutEvent.TimeoutChanged) {
        val remoteId = event.account.remoteId.toRemoteAccountIdOrThrow()
        cancelAlarms(event.account)
        cancelSessionExpiredNotification(remoteId)
        cancelSessionTimeoutNotification(remoteId)
        clearLastShownIntervals(remoteId)
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    /**
     * Unlike a change, this does not cancel stored alarms; it only resets shown notifications and
     * last-shown interval state before scheduling.
     */
    private suspend fun onTimeoutAdded(event: SessionTimeoutEvent.TimeoutAdded) {
        val remoteId = event.account.remoteId.toRemoteAccountIdOrThrow()
        cancelSessionTimeoutNotification(remoteId)
        cancelSessionExpiredNotification(remoteId)
        clearLastShownIntervals(remoteId)
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    /**
     * Leaves shown notifications and last-shown intervals untouched and only schedules alarms for
     * the loaded expiry.
     */
    private suspend fun onTimeoutLoaded(event: SessionTimeoutEvent.TimeoutLoaded) {
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    private suspend fun onAccountRemoved(event: SessionTimeoutEvent.AccountRemoved) {
        cancelAlarms(event.account)
        // If the id conversion throws, the error reaches processEvent's catch and is tracked as a
        // failure.
        cancelSessionTimeoutNotification(event.account.remoteId.toRemoteAccountIdOrThrow())
        cancelSessionExpiredNotification(event.account.remoteId.toRemoteAccountIdOrThrow())
    }

    private suspend fun onTimeoutRemoved(event: SessionTimeoutEvent) {
        cancelAlarms(event.account)
        val remoteId = event.account.remoteId.toRemoteAccountIdOrThrow()
        cancelSessionTimeoutNotification(remoteId)
        cancelSessionExpiredNotification(remoteId)
    }

    private fun onProcessEventStart(event: SessionTimeoutEvent) {
        analytics.trackTaskStart(event)
    }

    private fun onProcessEventFailure(event: SessionTimeoutEvent, error: Throwable) {
        // Cancellation is tracked as an abort and propagated to the collector
        if (error is CancellationException) {
            analytics.trackTaskAbort(event)
            throw error
        }
        analytics.trackTaskFail(event, error)
    }

    private fun onProcessEventSuccess(event: SessionTimeoutEvent) {
        analytics.trackTaskSuccess(event)
    }

    /**
     * The intervals are read once and stored with the alarm, so cancellation later uses exactly
     * the intervals that were scheduled. For example, three intervals lead to three timeout alarms
     * plus one expired alarm, which is four launches.
     */
    private suspend fun scheduleSessionTimeoutAlarm(account: AuthAccount, expiresAt: Long) {
        val alarm = SessionTimeoutAlarm(
            expiresAt = expiresAt,
            intervals = getIntervals(),
        )
        sessionTimeoutAlarmRepository.save(account.remoteId.toRemoteAccountIdOrThrow(), alarm)
        // Inside supervisorScope, a failing child does not cancel its siblings, and its exception
        // does not reach processEvent's catch. The scope returns only when all children finish.
        supervisorScope {
            alarm.intervals.forEach {
                launch {
                    scheduleSessionTimeoutAlarm(account, expiresAt, it)
                }
            }
            launch { sessionExpiredAlarm(account, expiresAt) }
        }
    }

    private suspend fun cancelAlarms(account: AuthAccount) {
        // No stored record means nothing is known to be scheduled, so the method returns without
        // touching the repository.
        val alarm = sessionTimeoutAlarmRepository.get(account.remoteId.toRemoteAccountIdOrThrow()) ?: return
        cancelAlarms(account, alarm)
    }

    private suspend fun cancelAlarms(account: AuthAccount, alarm: SessionTimeoutAlarm) {
        supervisorScope {
            val jobs = mutableListOf<Job>()
            jobs += launch {
                cancelSessionExpiredAlarm(account, alarm.expiresAt)
            }
            alarm.intervals.forEach {
                jobs += launch {
                    cancelSessionTimeoutAlarm(account, alarm.expiresAt, it)
                }
            }
            // Waiting on every cancel job before deleting keeps the record available until all
            // cancellations have completed or failed.
            jobs.joinAll()
            sessionTimeoutAlarmRepository.delete(account.remoteId.toRemoteAccountIdOrThrow())
        }
    }

    private suspend fun clearLastShownIntervals(accountId: RemoteAccountId) {
        sessionTimeoutAlarmRepository.deleteLastShownInterval(accountId)
    }
}
