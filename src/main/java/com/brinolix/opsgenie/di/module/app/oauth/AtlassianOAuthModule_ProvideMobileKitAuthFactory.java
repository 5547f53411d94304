/*
 * Supplies the MobileKitAuth object by gathering a Context, a DevicePolicyApi and an
 * AtlassianAnonymousTracking from their providers and passing them to
 * AtlassianOAuthModule.provideMobileKitAuth. get() resolves all three dependencies at call time.
 * The static provideMobileKitAuth accepts them already resolved, and create wires the module and
 * providers into a new factory. The factory keeps no built MobileKitAuth of its own.
 */
package com.brinolix.opsgenie.di.module.app.oauth;

import android.content.Context;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianOAuthModule_ProvideMobileKitAuthFactory implements Factory<MobileKitAuth> {
  private final AtlassianOAuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * The analytics tracker is passed as the module's third argument, and its provider is consulted
   * only when get() runs.
   */
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public AtlassianOAuthModule_ProvideMobileKitAuthFactory(AtlassianOAuthModule module,
      Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public MobileKitAuth get() {
    // Arguments are evaluated left to right, so the Context provider is called first and the
    // tracking provider last. If any provider throws, the module method is never reached.
    return provideMobileKitAuth(module, contextProvider.get(), devicePolicyApiProvider.get(), atlassianAnonymousTrackingProvider.get());
  }

  public static AtlassianOAuthModule_ProvideMobileKitAuthFactory create(AtlassianOAuthModule module,
      Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new AtlassianOAuthModule_ProvideMobileKitAuthFactory(module, contextProvider, devicePolicyApiProvider, atlassianAnonymousTrackingProvider);
  }

  public static MobileKitAuth provideMobileKitAuth(AtlassianOAuthModule instance, Context context,
      DevicePolicyApi devicePolicyApi, AtlassianAnonymousTracking atlassianAnonymousTracking) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuth(context, devicePolicyApi, atlassianAnonymousTracking));
  }
}
