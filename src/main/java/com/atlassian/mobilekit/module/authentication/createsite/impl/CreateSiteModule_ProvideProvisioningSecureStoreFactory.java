/*
 * Supplies a BaseStore by handing a ProvisioningStore to CreateSiteModule, so code that depends on
 * the BaseStore type gets whatever the module's provideProvisioningSecureStore returns.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.datakit.BaseStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideProvisioningSecureStoreFactory implements Factory<BaseStore> {
  private final CreateSiteModule module;

  private final Provider<ProvisioningStore> implProvider;

  public CreateSiteModule_ProvideProvisioningSecureStoreFactory(CreateSiteModule module,
      Provider<ProvisioningStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BaseStore get() {
    // The ProvisioningStore is resolved on every get(); whether that yields a fresh store or a
    // shared one depends on how its provider is bound.
    return provideProvisioningSecureStore(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideProvisioningSecureStoreFactory create(
      CreateSiteModule module, Provider<ProvisioningStore> implProvider) {
    return new CreateSiteModule_ProvideProvisioningSecureStoreFactory(module, implProvider);
  }

  public static BaseStore provideProvisioningSecureStore(CreateSiteModule module,
      ProvisioningStore impl) {
    // Rejects a null result from the module with a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideProvisioningSecureStore(impl));
  }
}
