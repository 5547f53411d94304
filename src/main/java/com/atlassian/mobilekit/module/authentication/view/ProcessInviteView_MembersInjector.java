/*
 * Injects a ProcessInviteView: injectMembers takes one ViewModelProviderFactory from the provider
 * and hands it to the view's inject method, the only dependency this injector supplies.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessInviteView_MembersInjector implements MembersInjector<ProcessInviteView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessInviteView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProcessInviteView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessInviteView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProcessInviteView instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can inject it without building an injector or
   * a provider.
   */
  public static void injectInject(ProcessInviteView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
