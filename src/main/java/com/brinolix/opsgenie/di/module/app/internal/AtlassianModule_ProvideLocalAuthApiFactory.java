/*
 * Supplies LocalAuthModuleApi by resolving an Application, anonymous tracking, product info, a
 * PreferenceManager and a DevicePolicyApi from five providers, then passing them to
 * AtlassianModule.provideLocalAuthApi. That module method creates the local auth module and sets
 * its secure overlay from the saved preference. So the preference is read at the moment this
 * factory produces the object, not later.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import android.app.Application;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianModule_ProvideLocalAuthApiFactory implements Factory<LocalAuthModuleApi> {
  /**
   * The module instance whose provideLocalAuthApi does the real work; it is held here, not
   * created.
   */
  private final AtlassianModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<LocalAuthProductInfo> localAuthProductInfoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Keeps the providers unresolved, so building the factory touches neither preferences nor device
   * policy until get() runs.
   */
  public AtlassianModule_ProvideLocalAuthApiFactory(AtlassianModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<LocalAuthProductInfo> localAuthProductInfoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.localAuthProductInfoProvider = localAuthProductInfoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public LocalAuthModuleApi get() {
    // Nothing here caches, so calling get() twice runs createModule twice; the @Singleton on the
    // module method is what makes the component keep one. The arguments follow the module method's
    // order, not createModule's, which takes product info before tracking.
    return provideLocalAuthApi(module, applicationProvider.get(), atlassianAnonymousTrackingProvider.get(), localAuthProductInfoProvider.get(), preferenceManagerProvider.get(), devicePolicyApiProvider.get());
  }

  public static AtlassianModule_ProvideLocalAuthApiFactory create(AtlassianModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<LocalAuthProductInfo> localAuthProductInfoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new AtlassianModule_ProvideLocalAuthApiFactory(module, applicationProvider, atlassianAnonymousTrackingProvider, localAuthProductInfoProvider, preferenceManagerProvider, devicePolicyApiProvider);
  }

  /**
   * Static entry point that a component can call with values it already holds, skipping the
   * providers.
   */
  public static LocalAuthModuleApi provideLocalAuthApi(AtlassianModule instance,
      Application application, AtlassianAnonymousTracking atlassianAnonymousTracking,
      LocalAuthProductInfo localAuthProductInfo, PreferenceManager preferenceManager,
      DevicePolicyApi devicePolicyApi) {
    // A null from the module method becomes an immediate exception with Dagger's @Provides null
    // message, so no null LocalAuthModuleApi reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthApi(application, atlassianAnonymousTracking, localAuthProductInfo, preferenceManager, devicePolicyApi));
  }
}
