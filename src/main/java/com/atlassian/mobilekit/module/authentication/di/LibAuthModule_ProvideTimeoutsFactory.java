/*
 * Adapts LibAuthModule's provideTimeouts method to Dagger's Factory interface, so each get() call
 * asks the module for a Timeouts value again, with no caching in this class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideTimeoutsFactory implements Factory<Timeouts> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideTimeoutsFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Timeouts get() {
    return provideTimeouts(module);
  }

  public static LibAuthModule_ProvideTimeoutsFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideTimeoutsFactory(module);
  }

  public static Timeouts provideTimeouts(LibAuthModule instance) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeouts());
  }
}
