/*
 * Builds the app switcher's object graph by hand: a Builder takes one required
 * AppSwitcherDaggerModule, and the component turns that module's factories into providers, then
 * fills fields on four kinds of objects when asked. Five of the six providers are wrapped in
 * DoubleCheck, so each of those values is made once per component and shared by every object it
 * injects; the AppSwitcher provider alone is unwrapped. Callers must build the component before
 * any inject method can run.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter;
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter_MembersInjector;
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel;
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerAppSwitcherComponent {
  /**
   * Never instantiated; the only way in is the static builder().
   */
  private DaggerAppSwitcherComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppSwitcherDaggerModule appSwitcherDaggerModule;

    private Builder() {
    }

    public Builder appSwitcherDaggerModule(AppSwitcherDaggerModule appSwitcherDaggerModule) {
      // Rejects null at once with a NullPointerException, so a missing module fails here rather
      // than at the first injection.
      this.appSwitcherDaggerModule = Preconditions.checkNotNull(appSwitcherDaggerModule);
      return this;
    }

    public AppSwitcherComponent build() {
      // Throws IllegalStateException if appSwitcherDaggerModule was never called, since every
      // provider below is created from this module.
      Preconditions.checkBuilderRequirement(appSwitcherDaggerModule, AppSwitcherDaggerModule.class);
      return new AppSwitcherComponentImpl(appSwitcherDaggerModule);
    }
  }

  private static final class AppSwitcherComponentImpl implements AppSwitcherComponent {
    private final AppSwitcherComponentImpl appSwitcherComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the module factory again rather than reusing
     * one AppSwitcher.
     */
    private Provider<AppSwitcher> appSwitcherProvider;

    private Provider<Context> contextProvider;

    private Provider<AtlassianAppsRepository> provideAtlassianRepositoryProvider;

    private Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider;

    private Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider;

    private Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

    private AppSwitcherComponentImpl(AppSwitcherDaggerModule appSwitcherDaggerModule) {

      initialize(appSwitcherDaggerModule);
    }

    /**
     * The wrapped providers are lazy: no module method runs here, only on the first get(), after
     * which the same value is returned, thread-safely, for this component's lifetime.
     */
    private void initialize(AppSwitcherDaggerModule appSwitcherDaggerModule) {
      this.appSwitcherProvider = AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory.create(appSwitcherDaggerModule);
      this.launchInstalledAppUseCaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory.create(appSwitcherDaggerModule));
      this.launchPlayStoreUseCaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory.create(appSwitcherDaggerModule));
      this.appSwitcherAnalyticsProvider = DoubleCheck.provider(AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory.create(appSwitcherDaggerModule));
      // Must be assigned before the repository provider on the next line, which is handed this
      // field's current value; swapping the two lines would give the repository factory a null
      // provider.
      this.contextProvider = DoubleCheck.provider(AppSwitcherDaggerModule_ContextFactory.create(appSwitcherDaggerModule));
      this.provideAtlassianRepositoryProvider = DoubleCheck.provider(AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory.create(appSwitcherDaggerModule, contextProvider));
    }

    @Override
    public void inject(MobileAppSwitcherWrapper instance) {
      injectMobileAppSwitcherWrapper(instance);
    }

    @Override
    public void inject(AppSwitcherAdapter instance) {
      injectAppSwitcherAdapter(instance);
    }

    @Override
    public void inject(AppSwitcherViewModel instance) {
      injectAppSwitcherViewModel(instance);
    }

    @Override
    public void inject(AppSwitcherImpl instance) {
      injectAppSwitcherImpl(instance);
    }

    /**
     * Hands over the provider itself rather than a resolved AppSwitcher, so the wrapper decides
     * when, and how often, get() is called.
     */
    private MobileAppSwitcherWrapper injectMobileAppSwitcherWrapper(MobileAppSwitcherWrapper instance) {
      MobileAppSwitcherWrapper_MembersInjector.injectAppSwitcherProvider(instance, appSwitcherProvider);
      return instance;
    }

    private AppSwitcherAdapter injectAppSwitcherAdapter(AppSwitcherAdapter instance) {
      // Calls the static setters directly with resolved values instead of making an
      // AppSwitcherAdapter_MembersInjector; the three get() calls return the same cached objects
      // to every adapter injected by this component.
      AppSwitcherAdapter_MembersInjector.injectLaunchInstalledAppUseCase(instance, launchInstalledAppUseCaseProvider.get());
      AppSwitcherAdapter_MembersInjector.injectLaunchPlayStoreUseCase(instance, launchPlayStoreUseCaseProvider.get());
      AppSwitcherAdapter_MembersInjector.injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
      return instance;
    }

    private AppSwitcherViewModel injectAppSwitcherViewModel(AppSwitcherViewModel instance) {
      AppSwitcherViewModel_MembersInjector.injectAtlassianAppsRepository(instance, provideAtlassianRepositoryProvider.get());
      // The same analytics instance is given to adapters, view models and AppSwitcherImpl, because
      // one DoubleCheck provider serves all three.
      AppSwitcherViewModel_MembersInjector.injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
      return instance;
    }

    private AppSwitcherImpl injectAppSwitcherImpl(AppSwitcherImpl instance) {
      AppSwitcherImpl_MembersInjector.injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
      return instance;
    }
  }
}
