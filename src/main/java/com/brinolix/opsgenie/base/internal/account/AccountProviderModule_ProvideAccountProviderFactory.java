/*
 * Supplies an AccountProvider to Dagger, which the module builds from an RxJava Scheduler, an
 * AccountDao and an EncryptionProvider. Only the Providers are stored at construction. get
 * resolves all three each time and delegates to the static provideAccountProvider, which calls the
 * module and refuses a null result.
 */
package com.brinolix.opsgenie.base.internal.account;

import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AccountProviderModule_ProvideAccountProviderFactory implements Factory<AccountProvider> {
  private final AccountProviderModule module;

  /**
   * The io.reactivex Scheduler handed to the module; which Scheduler it is depends on the binding
   * behind this Provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<EncryptionProvider> encryptionProvider;

  public AccountProviderModule_ProvideAccountProviderFactory(AccountProviderModule module,
      Provider<Scheduler> schedulerProvider, Provider<AccountDao> accountDaoProvider,
      Provider<EncryptionProvider> encryptionProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public AccountProvider get() {
    return provideAccountProvider(module, schedulerProvider.get(), accountDaoProvider.get(), encryptionProvider.get());
  }

  public static AccountProviderModule_ProvideAccountProviderFactory create(
      AccountProviderModule module, Provider<Scheduler> schedulerProvider,
      Provider<AccountDao> accountDaoProvider, Provider<EncryptionProvider> encryptionProvider) {
    return new AccountProviderModule_ProvideAccountProviderFactory(module, schedulerProvider, accountDaoProvider, encryptionProvider);
  }

  /**
   * A null from the module raises a NullPointerException instead of being returned.
   */
  public static AccountProvider provideAccountProvider(AccountProviderModule instance,
      Scheduler scheduler, AccountDao accountDao, EncryptionProvider encryptionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProvider(scheduler, accountDao, encryptionProvider));
  }
}
