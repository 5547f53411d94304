/*
 * Builds a DeleteAccountViewModel on demand from two providers, one for the repository and one for
 * analytics. get() pulls a value from each provider and hands both to newInstance, which calls the
 * constructor. This class keeps no instance, so every get() call yields a separate view model.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel;

import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  /**
   * Stored unresolved: the repository is only fetched when get() runs, not when the factory is
   * built.
   */
  private final Provider<DeleteAccountRepo> repoProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountRepo> repoProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.repoProvider = repoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // analytics provider.
    return newInstance(repoProvider.get(), authAnalyticsProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<DeleteAccountRepo> repoProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new DeleteAccountViewModel_Factory(repoProvider, authAnalyticsProvider);
  }

  public static DeleteAccountViewModel newInstance(DeleteAccountRepo repo,
      AuthAnalytics authAnalytics) {
    return new DeleteAccountViewModel(repo, authAnalytics);
  }
}
