/*
 * Injects a SignUpView: one ViewModelProviderFactory is taken from the provider per call and given
 * to the view's inject method.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpView_MembersInjector implements MembersInjector<SignUpView> {
  /**
   * Stored once and shared by every view this injector handles.
   */
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public SignUpView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as
   * MembersInjector<SignUpView>.
   */
  public static MembersInjector<SignUpView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new SignUpView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SignUpView instance) {
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(SignUpView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
