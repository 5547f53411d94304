/*
 * Exposes the module's LifecycleOwner as a Factory with no upstream Provider, so get() depends
 * only on the module given at construction.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MobileSessionTimeoutModule module;

  public MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory(MobileSessionTimeoutModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory create(
      MobileSessionTimeoutModule module) {
    return new MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideLifecycleOwner(MobileSessionTimeoutModule module) {
    // Each call asks the module again rather than keeping an owner, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleOwner());
  }
}
