/*
 * Yields the OkHttpClient built by ConsentModule.provideOkHttpClient. That method takes no
 * dependencies, so the factory holds only the module.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ConsentModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ConsentModule module;

  public ConsentModule_ProvideOkHttpClientFactory(ConsentModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ConsentModule_ProvideOkHttpClientFactory create(ConsentModule module) {
    return new ConsentModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ConsentModule instance) {
    // Throws NullPointerException if the module method returns null; each call goes through the
    // module again.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
