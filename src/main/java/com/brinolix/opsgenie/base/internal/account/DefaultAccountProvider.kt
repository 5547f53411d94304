/*
 * Serves app accounts from the Room-backed AccountDao, converting rows to Account objects with the
 * injected mappers and running the work on the computation scheduler. Most Single lookups turn
 * errors into an empty list or Optional.of(null), so callers seldom see DAO failures. The current
 * account is kept in a cached Single that getCurrentAccount builds lazily, changeCurrentAccount
 * replaces, and logoutFromAccount clears when it logs out that same account. Atlassian logout
 * first updates the DAO and then calls AuthApi.
 */
package com.brinolix.opsgenie.base.internal.account

import androidx.room.EmptyResultSetException
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.di.qualifier.Computation
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.base.util.Optional
import com.squareup.anvil.annotations.ContributesBinding
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@ContributesBinding(scope = AppScope::class)
@Singleton
class DefaultAccountProvider @Inject constructor(
    @Computation private val scheduler: Scheduler,
    private val accountDao: AccountDao,
    private val authApi: AuthApi,
    private val accountToAccountEntityMapper: Mapper<Account, AccountEntity>,
    private val accountEntityToAccountMapper: Mapper<AccountEntity, Account>
) : AccountProvider {

    /**
     * Memoized current-account result. Null means the next getCurrentAccount call builds a fresh
     * query. It is shared by getCurrentAccount, changeCurrentAccount and both logout paths.
     */
    private var currentAccount: Single<Optional<Account>>? = null

    override fun getAccounts(): Single<List<Account>> {
        return accountDao.getAccounts()
            .mapToAccountList(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getSecondaryAccount(
        currentAccountUsername: String?,
        currentAccountCustomerId: String?
    ): Single<Optional<Account>> {
        // A secondary account is only searched for when both values are given. Otherwise the last
        // logged-in account is used.
        return if (currentAccountUsername != null && currentAccountCustomerId != null) {
            // A DAO error becomes an empty list, which falls through to the last-logged-in lookup.
            // Example: with username "a" and customer "c1", a logged-in row with username "a" and
            // customerId "c2" is picked.
            accountDao.getAccounts()
                .onErrorReturn { emptyList() }
                .flatMap { accounts ->
                    val secondaryAccount = accounts.find { account ->
                        account.username == currentAccountUsername &&
                            account.customerId != currentAccountCustomerId &&
                            account.isLoggedIn
                    }
                    if (secondaryAccount != null) {
                        Single.just(secondaryAccount)
                    } else {
                        // If no logged-in account shares the username under another customer, this
                        // falls back to the last logged-in account.
                        accountDao.getLastLoggedInAccount()
                    }
                }
        } else {
            accountDao.getLastLoggedInAccount()
        }
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAtlassianAccounts(): Single<List<Account>> {
        return accountDao.getAccountsHasLocalAuthId()
            .mapToAccountList(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun observeAtlassianAccounts(): Observable<List<Account>> {
        return accountDao.observeAccountsHasLocalAuthId()
            .mapToAccountList(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountsWithUserName(username: String): Single<List<Account>> {
        return accountDao.getAccountsWithUsername(username)
            .mapToAccountList(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountWithBaseUrl(baseUrl: String): Single<Optional<Account>> {
        return accountDao.getAccountWithBaseUrl(baseUrl)
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountWithCustomerDomain(customerDomain: String): Single<Optional<Account>> {
        return accountDao.getAccountWithCustomerDomain(customerDomain)
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountWithCustomerId(customerId: String): Single<Optional<Account>> {
        return accountDao.getAccountWithCustomerId(customerId)
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountWithUserIdAndCustomerId(
        userId: String,
        customerId: String
    ): Single<Optional<Account>> {
        return accountDao.getAccountWithUserIdAndCustomerId(userId, customerId)
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    override fun getAccountByLocalAuthId(localAccountId: String): Single<Optional<Account>> {
        // This reuses getAtlassianAccounts, which already subscribes on the scheduler and returns
        // an empty list on error. A missing match or any error yields Optional.of(null).
        return getAtlassianAccounts().map { atlassianAccounts ->
            Optional.of(atlassianAccounts.find { it.atlassianLocalAuthId == localAccountId })
        }.onErrorReturn { Optional.of(null) }
    }

    override fun getAccountWithUsernameAndCustomerId(
        username: String,
        customerId: String
    ): Single<Optional<Account>> {
        return accountDao.getAccountWithUsernameAndCustomerId(username, customerId)
            .mapToAccountAsOptional(accountEntityToAccountMapper)
            .subscribeOn(scheduler)
    }

    /**
     * An existing row with the same userId and customer id keeps its isCurrent flag, so an upsert
     * never moves the current-account marker. A new account is stored with the caller's flag.
     */
    override fun addOrUpdateAccount(account: Account): Completable {
        return getAccountWithUserIdAndCustomerId(
            account.userId,
            account.customer.id
        ).flatMapCompletable { optAcc ->
            val accountToUpsert = when (optAcc) {
                is Optional.Value -> account.copy(isCurrent = optAcc.value.isCurrent)
                is Optional.Empty -> account.copy()
            }
            // fromCallable defers the DAO write until subscription, so it runs on the scheduler.
            Completable.fromCallable {
                accountDao.addOrUpdateAccount(accountToAccountEntityMapper.map(accountToUpsert))
            }
        }.subscribeOn(scheduler)
    }
    /**
     * The first call builds the query with cache(). Later calls share that one DB read until the
     * field is reset.
     */
    override fun getCurrentAccount(): Single<Optional<Account>> {
        if (currentAccount == null) {
            accountDao.getCurrentAccount()
                .subscribeOn(scheduler)
                .map { Optional.of(accountEntityToAccountMapper.map(it)) }
                .onErrorReturn {
                    // EmptyResultSetException is how Room reports that no row matched, meaning
                    // there is no current account, so only other failures are logged.
                    if (it !is EmptyResultSetException) {
                        ErrorEventLogger.logError(it, "Getting current account from local db has failed!")
                    }
                    // This runs at subscription time and clears the field so the next call queries
                    // again. The Single that was already returned still replays the empty value.
                    currentAccount = null
                    Optional.of(null)
                }
                .cache()
                .also {
                    currentAccount = it
                }
        }
        return currentAccount!!
    }

    /**
     * This is not cached. It follows the DAO flow directly, and a null row maps to null.
     */
    override fun getCurrentAccountFlow(): Flow<Account?> {
        return accountDao.getCurrentAccountFlow()
            .mapToAccount(accountEntityToAccountMapper)

    }

    override fun changeCurrentAccount(account: Account): Completable {
        // The cache is cleared when the method is called, not when the result is subscribed, so
        // getCurrentAccount calls made before the write completes query the DB.
        currentAccount = null
        return Completable.fromCallable {
            val newCurrentAccount =
                account.copy(isCurrent = true, receivedDate = Date())
            // The DAO is given the new account's userId and customer id to exclude. The upsert
            // that follows then writes isCurrent = true with a fresh receivedDate.
            accountDao.setIsCurrentFalseExcept(
                newCurrentAccount.userId,
                newCurrentAccount.customer.id
            )
            accountDao.addOrUpdateAccount(accountToAccountEntityMapper.map(newCurrentAccount))
            // The cache is set straight to the written account, so getCurrentAccount skips the DB
            // afterwards.
            currentAccount = Single.just(Optional.of(newCurrentAccount))
        }.subscribeOn(scheduler)
    }

    override fun logoutFromCurrentAccount(): Completable {
        // If no current-account query has been built yet, this completes without reading the DB.
        // If the cached result is empty, there is nothing to log out.
        return currentAccount?.subscribeOn(scheduler)?.flatMapCompletable {
            if (it is Optional.Value) {
                return@flatMapCompletable logoutFromAccount(it.value)
            }
            return@flatMapCompletable Completable.complete()
        } ?: Completable.complete()
    }

    override fun logoutFromAccount(account: Account): Completable {
        return accountDao.logout(account.userId, account.customer.id).andThen(
            CompletableSource { observer ->
                val currentAcc = currentAccount?.blockingGet() ?: Optional.of(null)
                // blockingGet waits on the scheduler thread for the cached value. The cache is
                // reset only when both userId and customer id match, so logging out another
                // account keeps it.
                if (currentAcc is Optional.Value && currentAcc.value.userId == account.userId && currentAcc.value.customer.id == account.customer.id) {
                    currentAccount = null
                }
                // Completion is signalled only after the cache check, so subscribers see the
                // updated field.
                observer.onComplete()
            }).subscribeOn(scheduler)
    }

    /**
     * The DAO update runs first. Then the RxJava 1 logout from AuthApi is bridged to RxJava 2 and
     * its status is dropped with ignoreElement.
     */
    override fun logoutFromAtlassianAccounts(localAuthId: String): Completable {
        return accountDao.logoutFromAtlassianAccounts(localAuthId)
            .andThen(RxJavaInterop.toV2Single(authApi.logout(localAuthId, "OPS_ACCOUNT_INFO_INVALIDATED"))
                .onErrorReturn {
                    // Logout errors from the authentication SDK are logged and mapped to
                    // ERR_LOGOUT_REMOVAL_FAILED, so the chain still completes
                    ErrorEventLogger.logError(it)
                    LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED
                }
                .ignoreElement()
            )
            .subscribeOn(scheduler)
    }

    /**
     * The accounts come from getAccountsWithoutUsername(enforcedEmail), and each is logged out
     * through logoutFromAccount. flatMapCompletable runs them concurrently and fails on the first
     * error. An empty list, or a DAO error turned into one, completes at once.
     */
    override fun logoutNonDeviceCompliantAccounts(enforcedEmail: String): Completable {
        return accountDao.getAccountsWithoutUsername(enforcedEmail)
            .mapToAccountList(accountEntityToAccountMapper)
            .flatMapCompletable { accounts ->
                Observable.fromIterable(accounts).flatMapCompletable { account ->
                    logoutFromAccount(account)
                }
            }
            .subscribeOn(scheduler)
    }
}

/**
 * This is the initial buffer size for toList, not a limit on how many accounts are returned.
 */
private const val CAPACITY_HINT = 50

/**
 * The list is flattened, each entity is mapped, and the results are collected back into a list.
 * Any error, including one thrown by the mapper, becomes an empty list.
 */
private fun Single<List<AccountEntity>>.mapToAccountList(
    mapper: Mapper<AccountEntity, Account>
): Single<List<Account>> {
    return this
        .toObservable()
        .flatMapIterable { it }
        .mapToAccount(mapper)
        .toList(CAPACITY_HINT)
        .onErrorResumeNext { Single.just(emptyList()) }
}

/**
 * A failed lookup, such as Room's EmptyResultSetException for a missing row, or a mapper error
 * becomes Optional.of(null) instead of an error.
 */
internal fun Single<AccountEntity>.mapToAccountAsOptional(mapper: Mapper<AccountEntity, Account>): Single<Optional<Account>> {
    return map { Optional.of(mapper.map(it)) }
        .onErrorReturn { Optional.of(null) }
}

private fun Observable<AccountEntity>.mapToAccount(mapper: Mapper<AccountEntity, Account>)
        : Observable<Account> = map { mapper.map(it) }

/**
 * Unlike the Single variant, this observable version passes errors through to subscribers.
 */
private fun Observable<List<AccountEntity>>.mapToAccountList(accountMapper: Mapper<AccountEntity, Account>): Observable<List<Account>> {
    return map<List<Account>> { accountEntityList ->
        accountEntityList.map { accountMapper.map(it) }
    }
}

/**
 * A null row maps to null, so the flow reports the absence of a current account instead of
 * failing.
 */
private fun Flow<AccountEntity?>.mapToAccount(mapper: Mapper<AccountEntity, Account>): Flow<Account?> =
    map { entity -> entity?.let { mapper.map(it) } }
