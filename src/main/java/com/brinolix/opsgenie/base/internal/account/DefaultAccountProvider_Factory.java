/*
 * Dagger factory for DefaultAccountProvider, which combines a Scheduler, an AccountDao, the
 * AuthApi and two Mapper instances, one converting in each direction between Account and
 * AccountEntity. The five providers are kept as fields and resolved only inside get. They are
 * passed to newInstance in constructor order: scheduler, DAO, AuthApi, the Account-to-entity
 * mapper, then the entity-to-Account mapper. create and the static newInstance mirror the
 * constructors, so wiring code can supply either providers or ready instances.
 */
package com.brinolix.opsgenie.base.internal.account;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.base.util.Mapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultAccountProvider_Factory implements Factory<DefaultAccountProvider> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AuthApi> authApiProvider;

  /**
   * Converts Account to AccountEntity. It differs from the next field only in the order of its
   * type arguments, which fixes its position in the constructor calls.
   */
  private final Provider<Mapper<Account, AccountEntity>> accountToAccountEntityMapperProvider;

  /**
   * Converts AccountEntity back to Account; it is the last argument everywhere it is passed.
   */
  private final Provider<Mapper<AccountEntity, Account>> accountEntityToAccountMapperProvider;

  public DefaultAccountProvider_Factory(Provider<Scheduler> schedulerProvider,
      Provider<AccountDao> accountDaoProvider, Provider<AuthApi> authApiProvider,
      Provider<Mapper<Account, AccountEntity>> accountToAccountEntityMapperProvider,
      Provider<Mapper<AccountEntity, Account>> accountEntityToAccountMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.authApiProvider = authApiProvider;
    this.accountToAccountEntityMapperProvider = accountToAccountEntityMapperProvider;
    this.accountEntityToAccountMapperProvider = accountEntityToAccountMapperProvider;
  }

  @Override
  public DefaultAccountProvider get() {
    // Each provider is asked exactly once per call. A new DefaultAccountProvider comes from every
    // get, sharing dependencies only as far as the providers themselves cache them.
    return newInstance(schedulerProvider.get(), accountDaoProvider.get(), authApiProvider.get(), accountToAccountEntityMapperProvider.get(), accountEntityToAccountMapperProvider.get());
  }

  public static DefaultAccountProvider_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<AccountDao> accountDaoProvider, Provider<AuthApi> authApiProvider,
      Provider<Mapper<Account, AccountEntity>> accountToAccountEntityMapperProvider,
      Provider<Mapper<AccountEntity, Account>> accountEntityToAccountMapperProvider) {
    return new DefaultAccountProvider_Factory(schedulerProvider, accountDaoProvider, authApiProvider, accountToAccountEntityMapperProvider, accountEntityToAccountMapperProvider);
  }

  public static DefaultAccountProvider newInstance(Scheduler scheduler, AccountDao accountDao,
      AuthApi authApi, Mapper<Account, AccountEntity> accountToAccountEntityMapper,
      Mapper<AccountEntity, Account> accountEntityToAccountMapper) {
    return new DefaultAccountProvider(scheduler, accountDao, authApi, accountToAccountEntityMapper, accountEntityToAccountMapper);
  }
}
