/*
 * Injects an OAuthLoginView by fetching a ViewModelProviderFactory from the held provider and
 * passing it to the view's inject method; no fields are written directly.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthLoginView_MembersInjector implements MembersInjector<OAuthLoginView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public OAuthLoginView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OAuthLoginView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new OAuthLoginView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OAuthLoginView instance) {
    // A fresh get() per call, so injecting two views may hand them different factories unless the
    // provider returns a shared one.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(OAuthLoginView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
