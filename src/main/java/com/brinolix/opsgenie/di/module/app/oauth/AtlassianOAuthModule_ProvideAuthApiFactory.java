/*
 * Supplies AuthApi by resolving eight dependencies and passing them to
 * AtlassianOAuthModule.provideAuthApi: Context, device policy core, device policy, device
 * compliance, anonymous tracking, the experiments client, the user context repository and the
 * notification service. get() pulls every provider in that fixed order on each call. The static
 * create and provideAuthApi methods let a component either wire this factory or call the module
 * method directly with values it already has.
 */
package com.brinolix.opsgenie.di.module.app.oauth;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.brinolix.opsgenie.di.module.app.usercontext.OpsgenieUserContextRepository;
import com.brinolix.opsgenie.notification.service.DefaultAtlassianNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianOAuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  /**
   * The module instance whose provideAuthApi builds the AuthApi; its companion holds the
   * AuthConfig, so no config passes through this factory.
   */
  private final AtlassianOAuthModule module;

  /**
   * Resolves through ContextModule's binding, which returns the Application itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  /**
   * Passed on as AuthApi's eventTracker.
   */
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  /**
   * Passed on as AuthApi's userContextProvider.
   */
  private final Provider<OpsgenieUserContextRepository> userContextRepositoryProvider;

  private final Provider<DefaultAtlassianNotificationService> notificationServiceProvider;

  /**
   * Stores the providers only, so constructing the factory creates none of the eight dependencies;
   * they are created in get().
   */
  public AtlassianOAuthModule_ProvideAuthApiFactory(AtlassianOAuthModule module,
      Provider<Context> contextProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<OpsgenieUserContextRepository> userContextRepositoryProvider,
      Provider<DefaultAtlassianNotificationService> notificationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.userContextRepositoryProvider = userContextRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public AuthApi get() {
    // Each call resolves all eight providers and builds a new AuthApi, with nothing cached; the
    // module's @Singleton is what keeps the component from doing this more than once. Providers
    // are resolved in parameter order, so any provider that does work when first resolved runs in
    // this order.
    return provideAuthApi(module, contextProvider.get(), devicePolicyCoreModuleApiProvider.get(), devicePolicyApiProvider.get(), deviceComplianceModuleApiProvider.get(), atlassianAnonymousTrackingProvider.get(), experimentsClientProvider.get(), userContextRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static AtlassianOAuthModule_ProvideAuthApiFactory create(AtlassianOAuthModule module,
      Provider<Context> contextProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<OpsgenieUserContextRepository> userContextRepositoryProvider,
      Provider<DefaultAtlassianNotificationService> notificationServiceProvider) {
    return new AtlassianOAuthModule_ProvideAuthApiFactory(module, contextProvider, devicePolicyCoreModuleApiProvider, devicePolicyApiProvider, deviceComplianceModuleApiProvider, atlassianAnonymousTrackingProvider, experimentsClientProvider, userContextRepositoryProvider, notificationServiceProvider);
  }

  /**
   * All eight parameter types differ, so passing them in the wrong order fails to compile instead
   * of wiring the wrong object.
   */
  public static AuthApi provideAuthApi(AtlassianOAuthModule instance, Context context,
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApi, DevicePolicyApi devicePolicyApi,
      DeviceComplianceModuleApi deviceComplianceModuleApi,
      AtlassianAnonymousTracking atlassianAnonymousTracking, ExperimentsClient experimentsClient,
      OpsgenieUserContextRepository userContextRepository,
      DefaultAtlassianNotificationService notificationService) {
    // The module builds AuthApi with its constructor, so the result is non-null; the check still
    // guards the Java-visible return and turns a null into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(context, devicePolicyCoreModuleApi, devicePolicyApi, deviceComplianceModuleApi, atlassianAnonymousTracking, experimentsClient, userContextRepository, notificationService));
  }
}
