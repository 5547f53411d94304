/*
 * Supplies the StickyAuthEnvironment interface by taking a StickyAuthEnvironmentImpl from its
 * provider and letting LibAuthModule.providesStickyAuthEnvironment turn it into the returned
 * value. The module and provider are set once in the constructor; each get() fetches the impl
 * first and then calls the static method. The static method can also be called with an impl the
 * caller already has.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvidesStickyAuthEnvironmentFactory implements Factory<StickyAuthEnvironment> {
  private final LibAuthModule module;

  private final Provider<StickyAuthEnvironmentImpl> implProvider;

  public LibAuthModule_ProvidesStickyAuthEnvironmentFactory(LibAuthModule module,
      Provider<StickyAuthEnvironmentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StickyAuthEnvironment get() {
    return providesStickyAuthEnvironment(module, implProvider.get());
  }

  public static LibAuthModule_ProvidesStickyAuthEnvironmentFactory create(LibAuthModule module,
      Provider<StickyAuthEnvironmentImpl> implProvider) {
    return new LibAuthModule_ProvidesStickyAuthEnvironmentFactory(module, implProvider);
  }

  public static StickyAuthEnvironment providesStickyAuthEnvironment(LibAuthModule instance,
      StickyAuthEnvironmentImpl impl) {
    // Checks the module's result for null and throws NullPointerException rather than returning
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesStickyAuthEnvironment(impl));
  }
}
