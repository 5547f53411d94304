/*
 * Turns a SessionTimeoutLifecycleListenerImpl into the SessionTimeoutLifecycleListener type by
 * routing it through the module's provideStickySessionTimeoutLifecycleListener method. get()
 * fetches the implementation and delegates to the static method. Callers that already hold an
 * implementation can call that static method directly.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory implements Factory<SessionTimeoutLifecycleListener> {
  private final MobileSessionTimeoutModule module;

  private final Provider<SessionTimeoutLifecycleListenerImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory(
      MobileSessionTimeoutModule module, Provider<SessionTimeoutLifecycleListenerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutLifecycleListener get() {
    // Nothing is cached here: each get() reads implProvider again and calls the module method
    // again.
    return provideStickySessionTimeoutLifecycleListener(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory create(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutLifecycleListenerImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory(module, implProvider);
  }

  public static SessionTimeoutLifecycleListener provideStickySessionTimeoutLifecycleListener(
      MobileSessionTimeoutModule module, SessionTimeoutLifecycleListenerImpl impl) {
    // checkNotNullFromProvides throws if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStickySessionTimeoutLifecycleListener(impl));
  }
}
