/*
 * Exposes IsSitePendingCreateImpl as the IsSitePendingCreate interface by passing it through the
 * module's provide method. implProvider is resolved lazily, once per get() call.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideIsSitePendingCreateImplFactory implements Factory<IsSitePendingCreate> {
  /**
   * Module held for the factory's lifetime; its provide method is invoked on every get(), not
   * once.
   */
  private final CreateSiteModule module;

  private final Provider<IsSitePendingCreateImpl> implProvider;

  public CreateSiteModule_ProvideIsSitePendingCreateImplFactory(CreateSiteModule module,
      Provider<IsSitePendingCreateImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsSitePendingCreate get() {
    return provideIsSitePendingCreateImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideIsSitePendingCreateImplFactory create(
      CreateSiteModule module, Provider<IsSitePendingCreateImpl> implProvider) {
    return new CreateSiteModule_ProvideIsSitePendingCreateImplFactory(module, implProvider);
  }

  public static IsSitePendingCreate provideIsSitePendingCreateImpl(CreateSiteModule instance,
      IsSitePendingCreateImpl impl) {
    // Throws NullPointerException if the module returns null, so consumers of IsSitePendingCreate
    // never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideIsSitePendingCreateImpl(impl));
  }
}
