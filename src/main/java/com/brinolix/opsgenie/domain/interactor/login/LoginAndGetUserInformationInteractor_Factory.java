/*
 * Builds LoginAndGetUserInformationInteractor from four dependencies: an AccountProvider, a
 * CachedLoginInteractor, a ResourceProvider and a GetUserInformationInteractor from the user
 * package. They are stored as providers at create time and resolved together in get. The order is
 * account, cached login, resources, then user information, which is also the order newInstance and
 * the interactor's constructor expect. Two of the four are themselves interactors, so this one is
 * composed from other use cases.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAndGetUserInformationInteractor_Factory implements Factory<LoginAndGetUserInformationInteractor> {
  /**
   * Yields the AccountProvider object itself; the field is named after the type it returns,
   * without an extra Provider suffix.
   */
  private final Provider<AccountProvider> accountProvider;

  /**
   * As the newInstance of CachedLoginInteractor_Factory shows, a CachedLoginInteractor takes seven
   * collaborators of its own.
   */
  private final Provider<CachedLoginInteractor> cachedLoginInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

  public LoginAndGetUserInformationInteractor_Factory(Provider<AccountProvider> accountProvider,
      Provider<CachedLoginInteractor> cachedLoginInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetUserInformationInteractor> getUserInformationInteractorProvider) {
    this.accountProvider = accountProvider;
    this.cachedLoginInteractorProvider = cachedLoginInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.getUserInformationInteractorProvider = getUserInformationInteractorProvider;
  }

  @Override
  public LoginAndGetUserInformationInteractor get() {
    // All four providers are asked on every call, left to right, so a failure in an early one
    // leaves the later ones unasked.
    return newInstance(accountProvider.get(), cachedLoginInteractorProvider.get(), resourceProvider.get(), getUserInformationInteractorProvider.get());
  }

  public static LoginAndGetUserInformationInteractor_Factory create(
      Provider<AccountProvider> accountProvider,
      Provider<CachedLoginInteractor> cachedLoginInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetUserInformationInteractor> getUserInformationInteractorProvider) {
    return new LoginAndGetUserInformationInteractor_Factory(accountProvider, cachedLoginInteractorProvider, resourceProvider, getUserInformationInteractorProvider);
  }

  public static LoginAndGetUserInformationInteractor newInstance(AccountProvider accountProvider,
      CachedLoginInteractor cachedLoginInteractor, ResourceProvider resourceProvider,
      GetUserInformationInteractor getUserInformationInteractor) {
    return new LoginAndGetUserInformationInteractor(accountProvider, cachedLoginInteractor, resourceProvider, getUserInformationInteractor);
  }
}
