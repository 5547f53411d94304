/*
 * Dagger factory that obtains an AccountDao from an OpsgenieDatabase by delegating to
 * provideAccountDao on the OpsgenieDatabaseModule singleton INSTANCE. get resolves the database
 * provider each time and passes the database on. The static provideAccountDao lets callers that
 * already hold a database skip the provider.
 */
package com.brinolix.opsgenie.base.internal.db;

import com.brinolix.opsgenie.base.internal.account.AccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpsgenieDatabaseModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final Provider<OpsgenieDatabase> opsgenieDatabaseProvider;

  public OpsgenieDatabaseModule_ProvideAccountDaoFactory(
      Provider<OpsgenieDatabase> opsgenieDatabaseProvider) {
    this.opsgenieDatabaseProvider = opsgenieDatabaseProvider;
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(opsgenieDatabaseProvider.get());
  }

  public static OpsgenieDatabaseModule_ProvideAccountDaoFactory create(
      Provider<OpsgenieDatabase> opsgenieDatabaseProvider) {
    return new OpsgenieDatabaseModule_ProvideAccountDaoFactory(opsgenieDatabaseProvider);
  }

  public static AccountDao provideAccountDao(OpsgenieDatabase opsgenieDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO never reaches callers.
    return Preconditions.checkNotNullFromProvides(OpsgenieDatabaseModule.INSTANCE.provideAccountDao(opsgenieDatabase));
  }
}
