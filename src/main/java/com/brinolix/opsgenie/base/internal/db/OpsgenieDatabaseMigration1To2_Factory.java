/*
 * Dagger factory for OpsgenieDatabaseMigration1To2, whose only input is a
 * DatabaseEncryptionMigration. get resolves that provider and newInstance wraps the result. It can
 * serve as the migration provider that OpsgenieDatabaseModule_ProvideAccountDatabaseFactory
 * resolves when it builds the database.
 */
package com.brinolix.opsgenie.base.internal.db;

import com.brinolix.opsgenie.base.internal.account.DatabaseEncryptionMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpsgenieDatabaseMigration1To2_Factory implements Factory<OpsgenieDatabaseMigration1To2> {
  private final Provider<DatabaseEncryptionMigration> migrationProvider;

  public OpsgenieDatabaseMigration1To2_Factory(
      Provider<DatabaseEncryptionMigration> migrationProvider) {
    this.migrationProvider = migrationProvider;
  }

  @Override
  public OpsgenieDatabaseMigration1To2 get() {
    return newInstance(migrationProvider.get());
  }

  public static OpsgenieDatabaseMigration1To2_Factory create(
      Provider<DatabaseEncryptionMigration> migrationProvider) {
    return new OpsgenieDatabaseMigration1To2_Factory(migrationProvider);
  }

  public static OpsgenieDatabaseMigration1To2 newInstance(DatabaseEncryptionMigration migration) {
    return new OpsgenieDatabaseMigration1To2(migration);
  }
}
