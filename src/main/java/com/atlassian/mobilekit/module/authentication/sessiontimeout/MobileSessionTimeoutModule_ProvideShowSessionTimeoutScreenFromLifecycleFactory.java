/*
 * Supplies a ShowSessionTimeoutScreenFromLifecycle by getting a
 * ShowSessionTimeoutScreenFromLifecycleImpl from the injected provider and passing it through the
 * module's provideShowSessionTimeoutScreenFromLifecycle method. The instance get() path and the
 * public static helper share one code path. Any change to how the value is built therefore belongs
 * in the static method.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycle;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory implements Factory<ShowSessionTimeoutScreenFromLifecycle> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreenFromLifecycle get() {
    // The provider is asked again on every get(), so whether callers share one object depends on
    // how implProvider is bound, not on this factory.
    return provideShowSessionTimeoutScreenFromLifecycle(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory create(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutScreenFromLifecycleImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory(module, implProvider);
  }

  public static ShowSessionTimeoutScreenFromLifecycle provideShowSessionTimeoutScreenFromLifecycle(
      MobileSessionTimeoutModule module, ShowSessionTimeoutScreenFromLifecycleImpl impl) {
    // A null from the module method is rejected here with an exception instead of being handed on
    // to the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideShowSessionTimeoutScreenFromLifecycle(impl));
  }
}
