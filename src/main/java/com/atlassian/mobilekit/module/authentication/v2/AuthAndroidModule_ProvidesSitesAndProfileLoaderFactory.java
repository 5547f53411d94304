/*
 * Binds SitesAndProfileLoader for the graph. A SitesAndProfileLoaderImpl comes from its provider,
 * and AuthAndroidModule returns it as the loader interface. Control runs from get() to the impl
 * provider, then to the static providesSitesAndProfileLoader, then to the module.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory implements Factory<SitesAndProfileLoader> {
  private final AuthAndroidModule module;

  /**
   * Asked for an impl on each get(); any sharing of instances comes from that provider.
   */
  private final Provider<SitesAndProfileLoaderImpl> implProvider;

  public AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory(AuthAndroidModule module,
      Provider<SitesAndProfileLoaderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SitesAndProfileLoader get() {
    return providesSitesAndProfileLoader(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory create(
      AuthAndroidModule module, Provider<SitesAndProfileLoaderImpl> implProvider) {
    return new AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory(module, implProvider);
  }

  public static SitesAndProfileLoader providesSitesAndProfileLoader(AuthAndroidModule instance,
      SitesAndProfileLoaderImpl impl) {
    // Throws NullPointerException if the module returns null, so consumers never see a null
    // loader.
    return Preconditions.checkNotNullFromProvides(instance.providesSitesAndProfileLoader(impl));
  }
}
