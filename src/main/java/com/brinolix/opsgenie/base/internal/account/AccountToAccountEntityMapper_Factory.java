/*
 * Dagger factory producing AccountToAccountEntityMapper from an EncryptionProvider. create and the
 * constructor only store the provider. get resolves it on each call and hands the result to
 * newInstance, which holds the only constructor call for the mapper here.
 */
package com.brinolix.opsgenie.base.internal.account;

import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountToAccountEntityMapper_Factory implements Factory<AccountToAccountEntityMapper> {
  private final Provider<EncryptionProvider> encryptionProvider;

  public AccountToAccountEntityMapper_Factory(Provider<EncryptionProvider> encryptionProvider) {
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public AccountToAccountEntityMapper get() {
    return newInstance(encryptionProvider.get());
  }

  public static AccountToAccountEntityMapper_Factory create(
      Provider<EncryptionProvider> encryptionProvider) {
    return new AccountToAccountEntityMapper_Factory(encryptionProvider);
  }

  public static AccountToAccountEntityMapper newInstance(EncryptionProvider encryptionProvider) {
    return new AccountToAccountEntityMapper(encryptionProvider);
  }
}
