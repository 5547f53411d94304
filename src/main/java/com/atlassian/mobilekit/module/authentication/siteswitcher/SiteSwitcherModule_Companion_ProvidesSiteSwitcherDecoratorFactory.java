/*
 * Supplies the SiteSwitcherPresenterDecorator binding by resolving a SiteSwitcherPresenterImpl and
 * a set of OnSiteSelectedDecorator and passing both to the companion method on SiteSwitcherModule.
 * The returned value is checked for null before it reaches Dagger, so a null result fails at this
 * point rather than later.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory implements Factory<SiteSwitcherPresenterDecorator> {
  private final Provider<SiteSwitcherPresenterImpl> presenterProvider;

  /**
   * The decorators arrive as a whole Set from one provider; this factory passes the set on
   * unchanged and does no filtering or ordering of its own.
   */
  private final Provider<Set<OnSiteSelectedDecorator>> decoratorsProvider;

  public SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory(
      Provider<SiteSwitcherPresenterImpl> presenterProvider,
      Provider<Set<OnSiteSelectedDecorator>> decoratorsProvider) {
    this.presenterProvider = presenterProvider;
    this.decoratorsProvider = decoratorsProvider;
  }

  @Override
  public SiteSwitcherPresenterDecorator get() {
    // Presenter is resolved before the decorator set, and the module method runs again on each
    // call.
    return providesSiteSwitcherDecorator(presenterProvider.get(), decoratorsProvider.get());
  }

  public static SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory create(
      Provider<SiteSwitcherPresenterImpl> presenterProvider,
      Provider<Set<OnSiteSelectedDecorator>> decoratorsProvider) {
    return new SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory(presenterProvider, decoratorsProvider);
  }

  public static SiteSwitcherPresenterDecorator providesSiteSwitcherDecorator(
      SiteSwitcherPresenterImpl presenter, Set<OnSiteSelectedDecorator> decorators) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(SiteSwitcherModule.Companion.providesSiteSwitcherDecorator(presenter, decorators));
  }
}
