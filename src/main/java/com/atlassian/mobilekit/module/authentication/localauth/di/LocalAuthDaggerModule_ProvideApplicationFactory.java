/*
 * Exposes the Application that the module returns as an injectable value. get() and the static
 * provideApplication(...) run the same module call, and the result must be non-null or the
 * provides check throws.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvideApplicationFactory implements Factory<Application> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvideApplicationFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static LocalAuthDaggerModule_ProvideApplicationFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
