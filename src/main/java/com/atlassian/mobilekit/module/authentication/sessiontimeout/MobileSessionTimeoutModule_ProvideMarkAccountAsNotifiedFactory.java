/*
 * Yields the MarkAccountAsNotified dependency. get() pulls a MarkAccountAsNotifiedImpl from
 * implProvider and returns whatever the module's provideMarkAccountAsNotified makes of it, after
 * confirming it is not null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotified;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotifiedImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory implements Factory<MarkAccountAsNotified> {
  private final MobileSessionTimeoutModule module;

  /**
   * Stored as a Provider so the impl is created lazily on each get() and follows implProvider's
   * scoping, not this factory's.
   */
  private final Provider<MarkAccountAsNotifiedImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory(
      MobileSessionTimeoutModule module, Provider<MarkAccountAsNotifiedImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MarkAccountAsNotified get() {
    return provideMarkAccountAsNotified(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory create(
      MobileSessionTimeoutModule module, Provider<MarkAccountAsNotifiedImpl> implProvider) {
    // Same as calling the constructor, offered as a static entry point that takes the same two
    // arguments.
    return new MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory(module, implProvider);
  }

  public static MarkAccountAsNotified provideMarkAccountAsNotified(MobileSessionTimeoutModule module,
      MarkAccountAsNotifiedImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideMarkAccountAsNotified(impl));
  }
}
