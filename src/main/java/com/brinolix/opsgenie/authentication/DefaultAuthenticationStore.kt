/*
 * Provides the signed-in account's dependency component and an in-memory profile per user. Each
 * account's component is built through the factory on first request and cached, under a lock on
 * the cache map. Profiles are keyed by user id and read or changed only while holding a coroutine
 * mutex. Each profile update emits a signal, so localUserFlow re-reads the stored profile for
 * whichever account is current.
 */
package com.brinolix.opsgenie.authentication

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.di.component.AuthenticatedComponent
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope
import com.brinolix.opsgenie.domain.model.LocalUser
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
@ContributesBinding(AppScope::class)
class DefaultAuthenticationStore @Inject constructor(
    private val accountProvider: AccountProvider,
    @GlobalLifecycleCoroutineScope private val scope: CoroutineScope,
    private val authenticatedComponentFactory: AuthenticatedComponent.Factory
) : AuthenticationStore {


    /**
     * Guarded by synchronizing on the map itself, so concurrent first requests for one account
     * share a single factory call.
     */
    private val authenticatedComponentMap = mutableMapOf<Account, AuthenticatedComponent>()
    private val localUserMap = mutableMapOf<String, LocalUser>()

    /**
     * Seeded with one replayed Unit, so combine can emit as soon as the first account arrives
     * instead of waiting for an update.
     */
    private val newLocalUserSignal = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
    override val localUserFlow: StateFlow<LocalUser?> = accountProvider.getCurrentAccountFlow()
        .combine(newLocalUserSignal) { account, _ ->
            account
        }.map {
            // A null account yields null, and a known account with no stored profile also yields
            // null.
            if (it != null) {
                getLocalUser(it)
            } else null
        }
        .catch {
            // Rethrowing ends the eager collection in scope, so the StateFlow keeps its last value
            // afterwards.
            ErrorEventLogger.logError(it)
            throw it
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Guards every read and write of localUserMap.
     */
    private val mutex = Mutex()

    override val authenticatedComponent: AuthenticatedComponent?
        get() = runBlocking(Dispatchers.IO) {
            // Only the account lookup itself is timed
            val start = System.nanoTime()
            // The pair's left side runs first, so the measured interval covers only blockingGet.
            val (account, effective) = accountProvider.getCurrentAccount().blockingGet() to System.nanoTime() - start
            // The limit is in nanoseconds, 100_000_000 being 100 ms, and the raw nanosecond count
            // goes into the extras.
            if (effective > ACCOUNT_RETRIEVAL_LIMIT) {
                ErrorEventLogger.logError(
                    "Account retrieval took more than ${ACCOUNT_RETRIEVAL_LIMIT.toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds} milliseconds",
                    extras = mapOf(ACCOUNT_RETRIEVAL_DURATION to effective.toString())
                )
            }
            // An empty Optional means no signed-in account, so no component is built.
            when (account) {
                is Optional.Value -> account.value.getOrCreateAuthenticatedComponent()
                else -> null
            }
        }

    private fun Account?.getOrCreateAuthenticatedComponent(): AuthenticatedComponent? = when (this) {
        null -> null
        else -> synchronized(authenticatedComponentMap) {
            authenticatedComponentMap.getOrPut(this) {
                authenticatedComponentFactory.create(this)
            }
        }
    }

    override fun updateLocalUser(account: Account, block: LocalUser.() -> LocalUser) {
        ErrorEventLogger.recordBreadcrumb("Updating local user")
        runBlocking {
            mutex.withLock {
                // A missing entry makes block start from a default LocalUser() instead of the
                // stored one.
                val oldLocalUser = localUserMap[account.userId]
                if (oldLocalUser != null) {
                    localUserMap[account.userId] = block(oldLocalUser)
                } else {
                    localUserMap[account.userId] = block(LocalUser())
                }
            }
            // Emitted after the lock is released, which prompts localUserFlow to look up the
            // current account's profile again.
            newLocalUserSignal.tryEmit(Unit)
        }
    }


    override fun getLocalUser(account: Account): LocalUser? = runBlocking {
        return@runBlocking mutex.withLock {
            localUserMap[account.userId]
        }
    }

    override fun logoutLocalUser(account: Account) {
        runBlocking {
            mutex.withLock {
                // No signal is emitted here, so localUserFlow shows the removal only on its next
                // account or update emission.
                localUserMap.remove(account.userId)
            }
        }
    }


    companion object {
        private const val ACCOUNT_RETRIEVAL_LIMIT = 100_000_000L
        private const val ACCOUNT_RETRIEVAL_DURATION = "ACCOUNT_RETRIEVAL_DURATION"
    }
}
