/*
 * Dagger factory that returns the AuthTokenRestClient produced by LibAuthTokenModule's
 * provideAuthTokenBaseRestClient method.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory implements Factory<AuthTokenRestClient> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenRestClient get() {
    // No instance is stored, so each get() asks the module again and may receive a different
    // client.
    return provideAuthTokenBaseRestClient(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory(module);
  }

  public static AuthTokenRestClient provideAuthTokenBaseRestClient(LibAuthTokenModule instance) {
    // checkNotNull turns a null client into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthTokenBaseRestClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
