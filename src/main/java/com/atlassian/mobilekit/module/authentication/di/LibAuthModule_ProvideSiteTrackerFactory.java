/*
 * Builds a SiteTracker by passing a NetworkManager, a SignUpUseCase and an AuthInternalApi to
 * LibAuthModule.provideSiteTracker. The three dependencies are held as Providers and resolved only
 * when get() is called, not when the factory is built. Every get() calls the module again, so any
 * reuse of the tracker depends on the module or on how the factory is scoped. The static
 * provideSiteTracker can be called with ready-made dependencies instead of Providers.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSiteTrackerFactory implements Factory<SiteTracker> {
  private final LibAuthModule module;

  /**
   * A Provider rather than a value, so the dependency is created or looked up lazily on each
   * get().
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  public LibAuthModule_ProvideSiteTrackerFactory(LibAuthModule module,
      Provider<NetworkManager> networkManagerProvider, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<AuthInternalApi> authInternalApiProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.authInternalApiProvider = authInternalApiProvider;
  }

  @Override
  public SiteTracker get() {
    // The providers are resolved in argument order: network manager, then sign-up use case, then
    // internal API.
    return provideSiteTracker(module, networkManagerProvider.get(), signUpUseCaseProvider.get(), authInternalApiProvider.get());
  }

  public static LibAuthModule_ProvideSiteTrackerFactory create(LibAuthModule module,
      Provider<NetworkManager> networkManagerProvider, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<AuthInternalApi> authInternalApiProvider) {
    return new LibAuthModule_ProvideSiteTrackerFactory(module, networkManagerProvider, signUpUseCaseProvider, authInternalApiProvider);
  }

  public static SiteTracker provideSiteTracker(LibAuthModule instance, NetworkManager networkManager,
      SignUpUseCase signUpUseCase, AuthInternalApi authInternalApi) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSiteTracker(networkManager, signUpUseCase, authInternalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
