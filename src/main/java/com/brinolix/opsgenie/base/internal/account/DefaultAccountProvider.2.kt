package com.brinolix.opsgenie.base.internal.account

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.base.util.Optional

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Only a toList capacity hint; longer lists still collect fully.
 */
private const val CAPACITY_HINT = 50

private fun Single<List<AccountEntity>>.mapToAccountList(
    mapper: Mapper<AccountEntity, Account>
): Single<List<Account>> {
    // Any error, even one failed mapping, yields an empty list.
    return this
        .toObservable()
        .flatMapIterable { it }
        .mapToAccount(mapper)
        .toList(CAPACITY_HINT)
        .onErrorResumeNext { Single.just(emptyList()) }
}

/**
 * Errors become Optional.of(null) instead of propagating.
 */
internal fun Single<AccountEntity>.mapToAccountAsOptional(mapper: Mapper<AccountEntity, Account>): Single<Optional<Account>> {
    return map { Optional.of(mapper.map(it)) }
        .onErrorReturn { Optional.of(null) }
}

private fun Observable<AccountEntity>.mapToAccount(mapper: Mapper<AccountEntity, Account>)
        : Observable<Account> = map { mapper.map(it) }

private fun Observable<List<AccountEntity>>.mapToAccountList(accountMapper: Mapper<AccountEntity, Account>): Observable<List<Account>> {
    return map<List<Account>> { accountEntityList ->
        accountEntityList.map { accountMapper.map(it) }
    }
}

/**
 * Nulls pass through without calling the mapper.
 */
private fun Flow<AccountEntity?>.mapToAccount(mapper: Mapper<AccountEntity, Account>): Flow<Account?> =
    map { entity -> entity?.let { mapper.map(it) } }
