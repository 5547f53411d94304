/*
 * Supplies SessionTimeoutPresenter. get() resolves a SessionTimeoutPresenterImpl through
 * implProvider, passes it to the module's provideSessionTimeoutPresenter, and returns the outcome
 * once it is known to be non-null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenter;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory implements Factory<SessionTimeoutPresenter> {
  private final MobileSessionTimeoutModule module;

  private final Provider<SessionTimeoutPresenterImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory(
      MobileSessionTimeoutModule module, Provider<SessionTimeoutPresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutPresenter get() {
    // Each call resolves an impl from implProvider, and whether that is a fresh presenter or a
    // shared one depends on implProvider's scoping.
    return provideSessionTimeoutPresenter(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory create(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutPresenterImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory(module, implProvider);
  }

  public static SessionTimeoutPresenter provideSessionTimeoutPresenter(MobileSessionTimeoutModule module,
      SessionTimeoutPresenterImpl impl) {
    // A null from the module becomes a NullPointerException here rather than a null presenter
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideSessionTimeoutPresenter(impl));
  }
}
