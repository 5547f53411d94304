/*
 * Builds GetUserInformationInteractor for Dagger from four providers: the authenticated Retrofit
 * factory, the UserRealmStore, the AuthenticationStore and a UserProvider. get() resolves all four
 * in that order and passes them to newInstance, which hands them to the interactor's constructor
 * in the same order. The factory keeps only the providers, so each get() returns a new interactor.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.internal.user.UserProvider;
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInformationInteractor_Factory implements Factory<GetUserInformationInteractor> {
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  /**
   * Despite the field name, this holds a Provider of UserProvider. get() unwraps one level, so the
   * interactor receives the UserProvider itself.
   */
  private final Provider<UserProvider> userProvider;

  public GetUserInformationInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider,
      Provider<UserRealmStore> userRealmStoreProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<UserProvider> userProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public GetUserInformationInteractor get() {
    // If any provider throws, the later providers are not read and no interactor is built.
    return newInstance(authenticatedRetrofitCreatorProvider.get(), userRealmStoreProvider.get(), authenticationStoreProvider.get(), userProvider.get());
  }

  public static GetUserInformationInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider,
      Provider<UserRealmStore> userRealmStoreProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<UserProvider> userProvider) {
    return new GetUserInformationInteractor_Factory(authenticatedRetrofitCreatorProvider, userRealmStoreProvider, authenticationStoreProvider, userProvider);
  }

  /**
   * For callers with resolved instances; the argument order must follow the constructor.
   */
  public static GetUserInformationInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator, UserRealmStore userRealmStore,
      AuthenticationStore authenticationStore, UserProvider userProvider) {
    return new GetUserInformationInteractor(authenticatedRetrofitCreator, userRealmStore, authenticationStore, userProvider);
  }
}
