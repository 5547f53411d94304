/*
 * Dagger factory that builds the OpsgenieDatabase from an Android Context and the 1-to-2
 * migration, delegating construction to provideAccountDatabase on the OpsgenieDatabaseModule
 * singleton. get resolves the context first and the migration second on every call. Unless the
 * supplying provider caches the result, each get asks the module for another database. The two DAO
 * factories in this package take a provider of this database type.
 */
package com.brinolix.opsgenie.base.internal.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpsgenieDatabaseModule_ProvideAccountDatabaseFactory implements Factory<OpsgenieDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<OpsgenieDatabaseMigration1To2> migration1To2Provider;

  public OpsgenieDatabaseModule_ProvideAccountDatabaseFactory(Provider<Context> contextProvider,
      Provider<OpsgenieDatabaseMigration1To2> migration1To2Provider) {
    this.contextProvider = contextProvider;
    this.migration1To2Provider = migration1To2Provider;
  }

  @Override
  public OpsgenieDatabase get() {
    return provideAccountDatabase(contextProvider.get(), migration1To2Provider.get());
  }

  public static OpsgenieDatabaseModule_ProvideAccountDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<OpsgenieDatabaseMigration1To2> migration1To2Provider) {
    return new OpsgenieDatabaseModule_ProvideAccountDatabaseFactory(contextProvider, migration1To2Provider);
  }

  public static OpsgenieDatabase provideAccountDatabase(Context context,
      OpsgenieDatabaseMigration1To2 migration1To2) {
    // A null return from the module becomes a NullPointerException here instead of being handed to
    // the DAO factories.
    return Preconditions.checkNotNullFromProvides(OpsgenieDatabaseModule.INSTANCE.provideAccountDatabase(context, migration1To2));
  }
}
