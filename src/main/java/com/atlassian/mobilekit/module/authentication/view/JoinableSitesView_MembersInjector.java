/*
 * Supplies a JoinableSitesView with a ViewModelProviderFactory: injectMembers resolves the factory
 * from its provider and passes it to the view's inject method.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinableSitesView_MembersInjector
    implements MembersInjector<JoinableSitesView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public JoinableSitesView_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JoinableSitesView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new JoinableSitesView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(JoinableSitesView instance) {
    // get() runs once per injected view, so whether views share one factory depends on how the
    // provider is scoped.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(JoinableSitesView instance,
      ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
