/*
 * Turns a stream of signed-in account lists into session-timeout events by comparing each new
 * snapshot with the previous one. For every emission of getSignedInAccounts, each account with a
 * remote id gets its expiry from getSessionTimeout. The result is then checked against the
 * retained map to produce AccountRemoved, TimeoutRemoved, TimeoutLoaded or TimeoutAdded, and
 * TimeoutChanged events. The state lives inside the flow builder, so each collector starts from an
 * empty snapshot.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountIdOrThrow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSessionTimeoutEventsImpl @Inject constructor(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val getSessionTimeout: GetSessionTimeout
) : GetSessionTimeoutEvents {

    override fun invoke(): Flow<SessionTimeoutEvent> = flow {
        var currentTimeoutsByRemoteAccountId: Map<RemoteAccountId, Entry> = emptyMap()
        // Stays false until the first snapshot has been processed, so expiries seen in that
        // snapshot are reported as TimeoutLoaded rather than TimeoutAdded.
        var timeoutLoaded = false
        getSignedInAccounts().collect { accounts ->
            val newTimeouts = getNewSessionTimeouts(accounts)
            // An entry whose expiresAt is null counts as having no timeout, so it is left out of
            // both expiry maps.
            val currentTimeouts = currentTimeoutsByRemoteAccountId.asSequence()
                .filter { it.value.expiresAt != null }
                .map { it.key to requireNotNull(it.value.expiresAt) }
                .toMap()
            val newSessionTimeoutsAsLong = newTimeouts.asSequence()
                .filter { it.value.expiresAt != null }
                .map { it.key to requireNotNull(it.value.expiresAt) }
                .toMap()

            val eventsToPublish = mutableListOf<SessionTimeoutEvent>()

            // This runs on the full entry map, so an account dropped from the signed-in list gets
            // AccountRemoved whether or not it had an expiry.
            val removedAccounts = currentTimeoutsByRemoteAccountId - newTimeouts.keys
            removedAccounts.forEach { entry ->
                eventsToPublish.add(SessionTimeoutEvent.AccountRemoved(entry.value.account))
            }

            // Timeouts that disappeared for accounts that are still signed in
            val sessionTimeoutRemovals =
                (currentTimeouts - newSessionTimeoutsAsLong.keys) - (currentTimeoutsByRemoteAccountId.keys - newTimeouts.keys)
            // Example: previous {A:100, B:200}, new {A:null}. That gives {A,B} minus removed {B},
            // leaving A, so B is not reported twice. Because removed accounts are subtracted,
            // newTimeouts[entry.key] is present here.
            sessionTimeoutRemovals.forEach { entry ->
                val account = requireNotNull(newTimeouts[entry.key]).account
                eventsToPublish.add(SessionTimeoutEvent.TimeoutRemoved(account))
            }

            val sessionTimeoutAdditions = newSessionTimeoutsAsLong - currentTimeouts.keys
            if (timeoutLoaded) {
                sessionTimeoutAdditions.forEach { entry ->
                    val account = requireNotNull(newTimeouts[entry.key]).account
                    eventsToPublish.add(SessionTimeoutEvent.TimeoutAdded(account, entry.value))
                }
            } else {
                sessionTimeoutAdditions.forEach { entry ->
                    val account = requireNotNull(newTimeouts[entry.key]).account
                    eventsToPublish.add(SessionTimeoutEvent.TimeoutLoaded(account, entry.value))
                }
            }

            // Only accounts with an expiry in both snapshots are compared, and an event is added
            // only when the value differs, for example 100 becoming 150.
            val sessionTimeoutChanges = newSessionTimeoutsAsLong.keys.intersect(currentTimeouts.keys)
            sessionTimeoutChanges.forEach { remoteAccountId ->
                val newExpiry = requireNotNull(newSessionTimeoutsAsLong[remoteAccountId])
                val currentExpiry = requireNotNull(currentTimeouts[remoteAccountId])
                if (newExpiry != currentExpiry) {
                    val account = requireNotNull(newTimeouts[remoteAccountId]).account
                    eventsToPublish.add(SessionTimeoutEvent.TimeoutChanged(account, newExpiry))
                }
            }

            // The state is updated before emitting. Events go out in this order: removals, timeout
            // removals, additions, then changes.
            timeoutLoaded = true
            currentTimeoutsByRemoteAccountId = newTimeouts
            eventsToPublish.forEach { emit(it) }
        }
    }

    /**
     * If two accounts map to the same remote id, associate keeps the later one. getSessionTimeout
     * is called one account at a time.
     */
    private suspend fun getNewSessionTimeouts(accounts: Collection<AuthAccount>): Map<RemoteAccountId, Entry> {
        return accounts
            .filter { it.remoteId != null }
            .associate { account ->
                val remoteAccountId = account.remoteId.toRemoteAccountIdOrThrow()
                val expiresAt = getSessionTimeout(account)
                remoteAccountId to Entry(account, expiresAt)
            }
    }

    private data class Entry(
        val account: AuthAccount,
        val expiresAt: Long?
    )
}
