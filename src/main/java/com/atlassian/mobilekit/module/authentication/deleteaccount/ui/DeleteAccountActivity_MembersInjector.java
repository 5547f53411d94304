/*
 * Fills the injectable member of DeleteAccountActivity by handing it a ViewModelProviderFactory
 * taken from a provider.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new DeleteAccountActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // A fresh value is taken from the provider on every injectMembers call. The activity receives
    // it through its own inject method, not through a field.
    injectInject(instance, factoryProvider.get());
  }

  /**
   * This method is static, so a factory can be passed to an existing activity without building an
   * injector.
   */
  public static void injectInject(DeleteAccountActivity instance,
      ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
