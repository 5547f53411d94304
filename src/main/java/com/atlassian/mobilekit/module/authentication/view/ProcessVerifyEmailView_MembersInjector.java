/*
 * Injects a ProcessVerifyEmailView by resolving a ViewModelProviderFactory and passing it to the
 * view's inject method; injectMembers does nothing else.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessVerifyEmailView_MembersInjector
    implements MembersInjector<ProcessVerifyEmailView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessVerifyEmailView_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProcessVerifyEmailView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessVerifyEmailView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProcessVerifyEmailView instance) {
    // Each injectMembers call triggers its own get(); if the provider throws, inject is never
    // called on the view.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(ProcessVerifyEmailView instance,
      ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
