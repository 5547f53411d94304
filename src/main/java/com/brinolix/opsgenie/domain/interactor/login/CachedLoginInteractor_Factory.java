/*
 * Assembles a CachedLoginInteractor from seven collaborators: a cookie manager, an account
 * provider, a login interactor, an OAuth state store, a resource provider, a user realm store and
 * an authentication-type interactor. Each is held as a Provider and resolved only inside get,
 * which passes the seven results positionally to newInstance. create, the constructor, get and
 * newInstance all list them in one order, and that order must match the interactor's constructor.
 * Every get call resolves all seven again and returns a new interactor.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.authentication.OAuthStateStore;
import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.manager.CookieManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedLoginInteractor_Factory implements Factory<CachedLoginInteractor> {
  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * This provider yields an AccountProvider object, not an account; the field name drops the extra
   * Provider suffix, so accountProvider.get() returns the AccountProvider the interactor receives.
   */
  private final Provider<AccountProvider> accountProvider;

  /**
   * Supplies a LoginInteractor, another interactor of this package, so this interactor is built on
   * top of a second login component.
   */
  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<OAuthStateStore> oAuthStateStoreProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  private final Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider;

  public CachedLoginInteractor_Factory(Provider<CookieManager> cookieManagerProvider,
      Provider<AccountProvider> accountProvider, Provider<LoginInteractor> loginInteractorProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserRealmStore> userRealmStoreProvider,
      Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.accountProvider = accountProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.oAuthStateStoreProvider = oAuthStateStoreProvider;
    this.resourceProvider = resourceProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
    this.getAuthenticationTypeInteractorProvider = getAuthenticationTypeInteractorProvider;
  }

  @Override
  public CachedLoginInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, cookie
    // manager first and authentication type last; if any of them throws, the later ones are never
    // asked and no interactor is returned.
    return newInstance(cookieManagerProvider.get(), accountProvider.get(), loginInteractorProvider.get(), oAuthStateStoreProvider.get(), resourceProvider.get(), userRealmStoreProvider.get(), getAuthenticationTypeInteractorProvider.get());
  }

  public static CachedLoginInteractor_Factory create(Provider<CookieManager> cookieManagerProvider,
      Provider<AccountProvider> accountProvider, Provider<LoginInteractor> loginInteractorProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserRealmStore> userRealmStoreProvider,
      Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider) {
    return new CachedLoginInteractor_Factory(cookieManagerProvider, accountProvider, loginInteractorProvider, oAuthStateStoreProvider, resourceProvider, userRealmStoreProvider, getAuthenticationTypeInteractorProvider);
  }

  public static CachedLoginInteractor newInstance(CookieManager cookieManager,
      AccountProvider accountProvider, LoginInteractor loginInteractor,
      OAuthStateStore oAuthStateStore, ResourceProvider resourceProvider,
      UserRealmStore userRealmStore,
      GetAuthenticationTypeInteractor getAuthenticationTypeInteractor) {
    return new CachedLoginInteractor(cookieManager, accountProvider, loginInteractor, oAuthStateStore, resourceProvider, userRealmStore, getAuthenticationTypeInteractor);
  }
}
