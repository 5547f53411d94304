/*
 * Supplies SiteIsReadyEmailViewModel instances for Dagger from a single provider of the
 * site-is-ready email repository. get() asks the provider for a repository on every call and
 * passes it to newInstance, so each call builds a new view model.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteIsReadyEmailViewModel_Factory implements Factory<SiteIsReadyEmailViewModel> {
  private final Provider<SiteIsReadyEmailRepository> repoProvider;

  public SiteIsReadyEmailViewModel_Factory(Provider<SiteIsReadyEmailRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SiteIsReadyEmailViewModel get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Wraps the provider only; it is not queried until get().
   */
  public static SiteIsReadyEmailViewModel_Factory create(
      Provider<SiteIsReadyEmailRepository> repoProvider) {
    return new SiteIsReadyEmailViewModel_Factory(repoProvider);
  }

  public static SiteIsReadyEmailViewModel newInstance(SiteIsReadyEmailRepository repo) {
    return new SiteIsReadyEmailViewModel(repo);
  }
}
