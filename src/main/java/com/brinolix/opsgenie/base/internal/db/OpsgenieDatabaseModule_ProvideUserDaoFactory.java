/*
 * Dagger factory for UserDao. get resolves the OpsgenieDatabase provider and asks the
 * OpsgenieDatabaseModule singleton for the DAO. Both DAO factories take the same provider type, so
 * whether they share one database depends on the provider supplied to create.
 */
package com.brinolix.opsgenie.base.internal.db;

import com.brinolix.opsgenie.base.internal.user.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpsgenieDatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<OpsgenieDatabase> opsgenieDatabaseProvider;

  public OpsgenieDatabaseModule_ProvideUserDaoFactory(
      Provider<OpsgenieDatabase> opsgenieDatabaseProvider) {
    this.opsgenieDatabaseProvider = opsgenieDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(opsgenieDatabaseProvider.get());
  }

  public static OpsgenieDatabaseModule_ProvideUserDaoFactory create(
      Provider<OpsgenieDatabase> opsgenieDatabaseProvider) {
    return new OpsgenieDatabaseModule_ProvideUserDaoFactory(opsgenieDatabaseProvider);
  }

  public static UserDao provideUserDao(OpsgenieDatabase opsgenieDatabase) {
    // A null from the module's provideUserDao is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(OpsgenieDatabaseModule.INSTANCE.provideUserDao(opsgenieDatabase));
  }
}
