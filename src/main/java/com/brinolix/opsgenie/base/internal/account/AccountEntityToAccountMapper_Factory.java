/*
 * Dagger factory producing AccountEntityToAccountMapper from an EncryptionProvider. create and the
 * constructor only store the provider. get resolves it on each call and hands the result to
 * newInstance, which holds the only constructor call for the mapper here.
 */
package com.brinolix.opsgenie.base.internal.account;

import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEntityToAccountMapper_Factory implements Factory<AccountEntityToAccountMapper> {
  private final Provider<EncryptionProvider> encryptionProvider;

  public AccountEntityToAccountMapper_Factory(Provider<EncryptionProvider> encryptionProvider) {
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public AccountEntityToAccountMapper get() {
    return newInstance(encryptionProvider.get());
  }

  public static AccountEntityToAccountMapper_Factory create(
      Provider<EncryptionProvider> encryptionProvider) {
    return new AccountEntityToAccountMapper_Factory(encryptionProvider);
  }

  public static AccountEntityToAccountMapper newInstance(EncryptionProvider encryptionProvider) {
    return new AccountEntityToAccountMapper(encryptionProvider);
  }
}
