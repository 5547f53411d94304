/*
 * Supplies StickyAuthEnvironment by resolving a StickyAuthEnvironmentImpl from its provider and
 * passing it to AuthAndroidModule, which returns the interface type. create() only captures the
 * module and the provider; no work happens until get() is called.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory implements Factory<StickyAuthEnvironment> {
  private final AuthAndroidModule module;

  /**
   * Queried once per get(); its scope decides whether one impl is reused.
   */
  private final Provider<StickyAuthEnvironmentImpl> implProvider;

  public AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory(AuthAndroidModule module,
      Provider<StickyAuthEnvironmentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StickyAuthEnvironment get() {
    return providesStickyAuthEnvironment(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory create(
      AuthAndroidModule module, Provider<StickyAuthEnvironmentImpl> implProvider) {
    return new AuthAndroidModule_ProvidesStickyAuthEnvironmentFactory(module, implProvider);
  }

  public static StickyAuthEnvironment providesStickyAuthEnvironment(AuthAndroidModule instance,
      StickyAuthEnvironmentImpl impl) {
    // Callable directly with an impl built by hand; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStickyAuthEnvironment(impl));
  }
}
