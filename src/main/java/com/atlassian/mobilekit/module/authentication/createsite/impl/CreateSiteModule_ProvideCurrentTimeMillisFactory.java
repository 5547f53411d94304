/*
 * Provides the CurrentTimeMillis interface by passing an AndroidCurrentTimeMillis from
 * implProvider through the module's provide method. Code that depends on the interface can
 * therefore receive a different clock object in tests, with this factory unchanged.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideCurrentTimeMillisFactory implements Factory<CurrentTimeMillis> {
  private final CreateSiteModule module;

  private final Provider<AndroidCurrentTimeMillis> implProvider;

  public CreateSiteModule_ProvideCurrentTimeMillisFactory(CreateSiteModule module,
      Provider<AndroidCurrentTimeMillis> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CurrentTimeMillis get() {
    // A fresh clock object is requested from implProvider on each call; the module method then
    // decides what is returned.
    return provideCurrentTimeMillis(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideCurrentTimeMillisFactory create(CreateSiteModule module,
      Provider<AndroidCurrentTimeMillis> implProvider) {
    return new CreateSiteModule_ProvideCurrentTimeMillisFactory(module, implProvider);
  }

  public static CurrentTimeMillis provideCurrentTimeMillis(CreateSiteModule instance,
      AndroidCurrentTimeMillis impl) {
    // Rejects a null clock with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTimeMillis(impl));
  }
}
