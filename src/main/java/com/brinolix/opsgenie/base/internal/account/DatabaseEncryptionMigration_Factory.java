/*
 * Dagger factory for DatabaseEncryptionMigration, which takes a LegacyDecrypter and an
 * EncryptionProvider. The factory keeps one provider per dependency. get resolves the legacy
 * decrypter first and the encryption provider second, then passes both to newInstance in the
 * constructor's parameter order. Each get returns a new migration object.
 */
package com.brinolix.opsgenie.base.internal.account;

import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider;
import com.brinolix.opsgenie.base.internal.encrypter.legacy.LegacyDecrypter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseEncryptionMigration_Factory implements Factory<DatabaseEncryptionMigration> {
  private final Provider<LegacyDecrypter> legacyDecrypterProvider;

  private final Provider<EncryptionProvider> encryptionProvider;

  public DatabaseEncryptionMigration_Factory(Provider<LegacyDecrypter> legacyDecrypterProvider,
      Provider<EncryptionProvider> encryptionProvider) {
    this.legacyDecrypterProvider = legacyDecrypterProvider;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public DatabaseEncryptionMigration get() {
    // OpsgenieDatabaseMigration1To2_Factory takes a provider of this migration, so this runs
    // whenever that factory builds a 1-to-2 migration through such a provider.
    return newInstance(legacyDecrypterProvider.get(), encryptionProvider.get());
  }

  public static DatabaseEncryptionMigration_Factory create(
      Provider<LegacyDecrypter> legacyDecrypterProvider,
      Provider<EncryptionProvider> encryptionProvider) {
    return new DatabaseEncryptionMigration_Factory(legacyDecrypterProvider, encryptionProvider);
  }

  public static DatabaseEncryptionMigration newInstance(LegacyDecrypter legacyDecrypter,
      EncryptionProvider encryptionProvider) {
    return new DatabaseEncryptionMigration(legacyDecrypter, encryptionProvider);
  }
}
