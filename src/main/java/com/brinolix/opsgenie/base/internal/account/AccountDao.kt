/*
 * Room data access for the accounts table, where is_logged_in marks usable accounts and is_current
 * marks the active one. Reads return RxJava types or a coroutine Flow. Logout keeps the row and
 * only clears flags and Atlassian ids, so queries for usable accounts filter on is_logged_in.
 */
package com.brinolix.opsgenie.base.internal.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    /**
     * As a Room Single, this fails with an error instead of emitting when no row is current, while
     * the Flow below emits null.
     */
    @Query("select * from accounts where is_current=1")
    fun getCurrentAccount(): Single<AccountEntity>

    @Query("select * from accounts where is_current=1")
    fun getCurrentAccountFlow(): Flow<AccountEntity?>

    @Query("select * from accounts where user_id=:userId and customerId=:customerId")
    fun getAccountWithUserIdAndCustomerId(userId: String, customerId: String): Single<AccountEntity>

    @Query("select * from accounts where username=:username and customerId=:customerId")
    fun getAccountWithUsernameAndCustomerId(username: String, customerId: String): Single<AccountEntity>

    @Query("select * from accounts where customerDomain=:customerDomain")
    fun getAccountWithCustomerDomain(customerDomain: String): Single<AccountEntity>

    @Query("select * from accounts where customerId=:customerId")
    fun getAccountWithCustomerId(customerId: String): Single<AccountEntity>

    /**
     * Rows whose user_id is the literal FILE_ACCOUNT never match here.
     */
    @Query("select * from accounts where customerBaseUrl=:baseUrl and user_id <> 'FILE_ACCOUNT'")
    fun getAccountWithBaseUrl(baseUrl: String): Single<AccountEntity>

    @Query(
        "update accounts set is_current=0 where " +
                "(customerId=:customerId and user_id<>:userId) or customerId<>:customerId"
    )
    /**
     * Clears is_current on every row except the one matching both ids. With rows (u1,c1), (u2,c1)
     * and (u3,c2), passing (u1,c1) clears u2 through the first clause and u3 through the second.
     * It never marks the target row current itself.
     */
    fun setIsCurrentFalseExcept(userId: String, customerId: String)

    /**
     * With REPLACE, an insert whose user_id already exists overwrites that whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOrUpdateAccount(accountEntity: AccountEntity)

    @Query("select * from accounts where is_logged_in=1 and username<>:username")
    fun getAccountsWithoutUsername(username: String): Single<List<AccountEntity>>

    @Query(
        "update accounts set is_logged_in=0,is_current=0,atlassian_local_auth_id = NULL,atlassianAccountId =''" +
                " where atlassian_local_auth_id=:localAuthId"
    )
    /**
     * Logs out every account that shares one Atlassian local auth id, setting atlassianAccountId
     * to an empty string rather than null.
     */
    fun logoutFromAtlassianAccounts(localAuthId: String): Completable

    @Query(
        "update accounts set is_logged_in=0,is_current=0,atlassian_local_auth_id = NULL,atlassianAccountId =''" +
                " where user_id=:userId and customerId=:customerId"
    )
    fun logout(userId: String, customerId: String): Completable

    @Query("select * from accounts where is_logged_in=1")
    fun getAccounts(): Single<List<AccountEntity>>

    @Query("select * from accounts where is_logged_in=1 order by last_logged_in_millis desc limit 1")
    fun getLastLoggedInAccount(): Single<AccountEntity>

    @Query("select * from accounts where atlassian_local_auth_id IS NOT NULL")
    fun getAccountsHasLocalAuthId(): Single<List<AccountEntity>>

    @Query("select * from accounts where atlassian_local_auth_id IS NOT NULL")
    fun observeAccountsHasLocalAuthId(): Observable<List<AccountEntity>>

    @Query("select * from accounts where username=:username")
    fun getAccountsWithUsername(username: String): Single<List<AccountEntity>>

}
