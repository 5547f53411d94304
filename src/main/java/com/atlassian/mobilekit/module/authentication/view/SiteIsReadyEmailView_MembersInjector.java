/*
 * Gives a SiteIsReadyEmailView the provider of its SiteIsReadyEmailViewModel through the view's
 * inject method, passing the Provider itself rather than calling get(), so injection creates no
 * view model.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteIsReadyEmailView_MembersInjector
    implements MembersInjector<SiteIsReadyEmailView> {
  /**
   * Despite its name, it supplies SiteIsReadyEmailViewModel instances, not CreateSiteViewModel
   * ones.
   */
  private final Provider<SiteIsReadyEmailViewModel> createSiteViewModelProvider;

  public SiteIsReadyEmailView_MembersInjector(
      Provider<SiteIsReadyEmailViewModel> createSiteViewModelProvider) {
    this.createSiteViewModelProvider = createSiteViewModelProvider;
  }

  public static MembersInjector<SiteIsReadyEmailView> create(
      Provider<SiteIsReadyEmailViewModel> createSiteViewModelProvider) {
    return new SiteIsReadyEmailView_MembersInjector(createSiteViewModelProvider);
  }

  @Override
  public void injectMembers(SiteIsReadyEmailView instance) {
    // The same provider object reaches every injected view; when and how often get() runs is up to
    // the view.
    injectInject$auth_android_release(instance, createSiteViewModelProvider);
  }

  public static void injectInject$auth_android_release(
      SiteIsReadyEmailView instance,
      Provider<SiteIsReadyEmailViewModel> createSiteViewModelProvider) {
    instance.inject$app_prodRelease(createSiteViewModelProvider);
  }
}
