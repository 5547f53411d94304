/*
 * Builds CreateSiteViewModel instances for Dagger. The factory holds providers for the
 * site-creation repository and the timeouts, and each get() call resolves both and passes them to
 * the view model constructor through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSiteViewModel_Factory implements Factory<CreateSiteViewModel> {
  private final Provider<CreateSiteRepository> repoProvider;

  private final Provider<Timeouts> timeoutsProvider;

  public CreateSiteViewModel_Factory(Provider<CreateSiteRepository> repoProvider,
      Provider<Timeouts> timeoutsProvider) {
    this.repoProvider = repoProvider;
    this.timeoutsProvider = timeoutsProvider;
  }

  @Override
  public CreateSiteViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // timeouts provider, and every call yields a new view model.
    return newInstance(repoProvider.get(), timeoutsProvider.get());
  }

  public static CreateSiteViewModel_Factory create(
      Provider<CreateSiteRepository> repoProvider, Provider<Timeouts> timeoutsProvider) {
    return new CreateSiteViewModel_Factory(repoProvider, timeoutsProvider);
  }

  public static CreateSiteViewModel newInstance(CreateSiteRepository repo, Timeouts timeouts) {
    return new CreateSiteViewModel(repo, timeouts);
  }
}
