/*
 * Supplies the MutableStateFlow of SiteSwitcherDelegate binding by calling the companion method on
 * SiteSwitcherModule. It needs no dependencies, so one shared factory instance serves every caller
 * through create.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory implements Factory<MutableStateFlow<SiteSwitcherDelegate>> {
  @Override
  public MutableStateFlow<SiteSwitcherDelegate> get() {
    return providesSiteSwitcherDelegate();
  }

  public static SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory create() {
    // Returns the same factory object every time; the factory holds no state, so sharing it has no
    // effect on what get() returns.
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow<SiteSwitcherDelegate> providesSiteSwitcherDelegate() {
    // Rejects a null result from the module method with a NullPointerException before Dagger
    // receives it.
    return Preconditions.checkNotNullFromProvides(SiteSwitcherModule.Companion.providesSiteSwitcherDelegate());
  }

  /**
   * The nested class is initialized by the JVM only on first access, so INSTANCE is created lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory INSTANCE = new SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory();
  }
}
