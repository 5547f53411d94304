package com.brinolix.opsgenie.base.internal.account

import com.brinolix.opsgenie.base.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Lookups that may find nothing wrap the account in Optional because an Rx Single cannot emit
 * null. The current account is also exposed as a Flow for coroutine callers.
 */
interface AccountProvider {

    /** Get accounts as a single query
     * @see observeAtlassianAccounts
     */
    fun getAtlassianAccounts(): Single<List<Account>>

    /** Get accounts as an observable
     * @see getAtlassianAccounts
     */
    fun observeAtlassianAccounts(): Observable<List<Account>>

    /** Get accounts with username */
    fun getAccountsWithUserName(username: String): Single<List<Account>>

    /** Get the user's secondary account with customerId */
    fun getSecondaryAccount(currentAccountUsername: String?, currentAccountCustomerId: String?): Single<Optional<Account>>

    /** Get current(primary) account */
    fun getCurrentAccount(): Single<Optional<Account>>

    /** Get current account as a flow */
    fun getCurrentAccountFlow(): Flow<Account?>

    /** Get account by localAuthId */
    fun getAccountByLocalAuthId(localAccountId: String): Single<Optional<Account>>

    /** Get account by userId and customerId */
    fun getAccountWithUserIdAndCustomerId(userId: String, customerId: String): Single<Optional<Account>>

    /** Get account by username and customerId */
    fun getAccountWithUsernameAndCustomerId(username: String, customerId: String): Single<Optional<Account>>

    /** Get account with customerDomain */
    fun getAccountWithCustomerDomain(customerDomain: String): Single<Optional<Account>>

    /** Get account with customerBaseUrl */
    fun getAccountWithBaseUrl(baseUrl: String): Single<Optional<Account>>

    /** Get account with customerId */
    fun getAccountWithCustomerId(customerId: String): Single<Optional<Account>>

    /** Add or update Account */
    fun addOrUpdateAccount(account: Account): Completable

    /** Change current account to selected */
    fun changeCurrentAccount(account: Account): Completable

    /** Update the Atlassian accounts with the localAuthId to logged out */
    fun logoutFromAtlassianAccounts(localAuthId: String): Completable

    /**
     * Tries to logoff all the accounts that are not compliant with the enforced email.
     * */
    fun logoutNonDeviceCompliantAccounts(enforcedEmail: String): Completable

    /** Update the current account to logged out */
    fun logoutFromCurrentAccount(): Completable

    /** Update the account to logged out */
    fun logoutFromAccount(account: Account): Completable

    /**
     * Get all accounts of the user
     * @return the stored accounts
     *
     */
    fun getAccounts(): Single<List<Account>>

    /**
     * Carries the affected account so a handler can tell which account failed, not just why.
     */
    class AccountInitException(
        val account: Account, errorMessage: String
    ) : RuntimeException(errorMessage)

    /**
     * Same shape as AccountInitException; the account field identifies which stored account
     * expired.
     */
    class AccountExpiredException(
        val account: Account, errorMessage: String
    ) : RuntimeException(errorMessage)
}
