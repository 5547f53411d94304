/*
 * Assembles LoginInteractor from a UserRealmStore, two narrower login interactors and an
 * AnonymousLoginAnalyticTracker from the login screen package. One login interactor works from a
 * local account id and the other from a password or token. The factory keeps a provider for each
 * dependency and resolves all four in get, passing them to newInstance in field order. Both login
 * variants are resolved on every get call.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<UserRealmStore> userRealmStoreProvider;

  private final Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider;

  private final Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider;

  /**
   * The only dependency whose type lives in a UI package rather than the domain or authentication
   * packages; moving or renaming it means updating this import and all four signatures that
   * mention it.
   */
  private final Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

  public LoginInteractor_Factory(Provider<UserRealmStore> userRealmStoreProvider,
      Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider,
      Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider) {
    this.userRealmStoreProvider = userRealmStoreProvider;
    this.loginWithLocalAccountIdInteractorProvider = loginWithLocalAccountIdInteractorProvider;
    this.loginWithPasswordOrTokenInteractorProvider = loginWithPasswordOrTokenInteractorProvider;
    this.anonymousLoginAnalyticTrackerProvider = anonymousLoginAnalyticTrackerProvider;
  }

  @Override
  public LoginInteractor get() {
    // Left-to-right evaluation means the realm store is obtained first and the tracker last; if
    // resolving the local-account interactor throws, the password-or-token interactor and the
    // tracker are never requested.
    return newInstance(userRealmStoreProvider.get(), loginWithLocalAccountIdInteractorProvider.get(), loginWithPasswordOrTokenInteractorProvider.get(), anonymousLoginAnalyticTrackerProvider.get());
  }

  public static LoginInteractor_Factory create(Provider<UserRealmStore> userRealmStoreProvider,
      Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider,
      Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider) {
    return new LoginInteractor_Factory(userRealmStoreProvider, loginWithLocalAccountIdInteractorProvider, loginWithPasswordOrTokenInteractorProvider, anonymousLoginAnalyticTrackerProvider);
  }

  public static LoginInteractor newInstance(UserRealmStore userRealmStore,
      LoginWithLocalAccountIdInteractor loginWithLocalAccountIdInteractor,
      LoginWithPasswordOrTokenInteractor loginWithPasswordOrTokenInteractor,
      AnonymousLoginAnalyticTracker anonymousLoginAnalyticTracker) {
    return new LoginInteractor(userRealmStore, loginWithLocalAccountIdInteractor, loginWithPasswordOrTokenInteractor, anonymousLoginAnalyticTracker);
  }
}
