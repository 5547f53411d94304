/*
 * Builds UpdateSettingsInteractor from an Account, an AuthenticationStore and a
 * MobileSettingsRepository. Each is stored as a provider and resolved in get, in that order,
 * before newInstance calls the constructor. Because the account is resolved on each get call,
 * every interactor is bound to the account the provider returns at the moment it is created.
 */
package com.brinolix.opsgenie.domain.interactor.mobilesettings;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSettingsInteractor_Factory implements Factory<UpdateSettingsInteractor> {
  /**
   * Unlike the login factories, where a field of this name yields an AccountProvider, this one
   * yields an Account directly, so the interactor receives the account value itself.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<MobileSettingsRepository> mobileSettingsRepositoryProvider;

  public UpdateSettingsInteractor_Factory(Provider<Account> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<MobileSettingsRepository> mobileSettingsRepositoryProvider) {
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.mobileSettingsRepositoryProvider = mobileSettingsRepositoryProvider;
  }

  @Override
  public UpdateSettingsInteractor get() {
    // Resolves all three providers afresh on every call and returns a new interactor.
    return newInstance(accountProvider.get(), authenticationStoreProvider.get(), mobileSettingsRepositoryProvider.get());
  }

  public static UpdateSettingsInteractor_Factory create(Provider<Account> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<MobileSettingsRepository> mobileSettingsRepositoryProvider) {
    return new UpdateSettingsInteractor_Factory(accountProvider, authenticationStoreProvider, mobileSettingsRepositoryProvider);
  }

  public static UpdateSettingsInteractor newInstance(Account account,
      AuthenticationStore authenticationStore, MobileSettingsRepository mobileSettingsRepository) {
    return new UpdateSettingsInteractor(account, authenticationStore, mobileSettingsRepository);
  }
}
