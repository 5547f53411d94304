/*
 * Sets the presenterProvider field of an already-built SelectSitesActivity by handing it the
 * stored Provider of SelectSitesPresenter.
 */
package com.atlassian.mobilekit.module.authentication.activity;

import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSitesActivity_MembersInjector implements MembersInjector<SelectSitesActivity> {
  private final Provider<SelectSitesPresenter> presenterProvider;

  public SelectSitesActivity_MembersInjector(Provider<SelectSitesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSitesActivity> create(
      Provider<SelectSitesPresenter> presenterProvider) {
    return new SelectSitesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSitesActivity instance) {
    // Passes the provider itself without calling get(), so no presenter exists after injection.
    // The activity gets one only when it calls get() on the stored provider, and each such call is
    // resolved by that provider's binding.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SelectSitesActivity instance,
      Provider<SelectSitesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
