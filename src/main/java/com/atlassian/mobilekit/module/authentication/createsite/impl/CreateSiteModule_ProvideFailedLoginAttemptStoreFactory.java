/*
 * Supplies the FailedLoginAttemptStore interface from a FailedLoginAttemptStoreImpl, routing it
 * through the module's provide method. The store is only used through its interface, so any
 * sharing of its state across injection sites depends on whether implProvider returns one instance
 * or many. This factory adds no scoping of its own.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStore;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideFailedLoginAttemptStoreFactory implements Factory<FailedLoginAttemptStore> {
  private final CreateSiteModule module;

  private final Provider<FailedLoginAttemptStoreImpl> implProvider;

  public CreateSiteModule_ProvideFailedLoginAttemptStoreFactory(CreateSiteModule module,
      Provider<FailedLoginAttemptStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FailedLoginAttemptStore get() {
    // The impl is resolved when get() runs, not when the factory is built, so creating the factory
    // touches no storage.
    return provideFailedLoginAttemptStore(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideFailedLoginAttemptStoreFactory create(
      CreateSiteModule module, Provider<FailedLoginAttemptStoreImpl> implProvider) {
    return new CreateSiteModule_ProvideFailedLoginAttemptStoreFactory(module, implProvider);
  }

  public static FailedLoginAttemptStore provideFailedLoginAttemptStore(CreateSiteModule instance,
      FailedLoginAttemptStoreImpl impl) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFailedLoginAttemptStore(impl));
  }
}
