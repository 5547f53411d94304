/*
 * Fills the six dependency fields of a LocalAuthModule instance from providers given at
 * construction. injectMembers pulls one value from each provider and hands it to the matching
 * static setter, which writes straight into the module's field. The static setters also work on
 * their own, so a component that already holds values can call them directly without building this
 * injector, as DaggerLocalAuthComponent does.
 */
package com.atlassian.mobilekit.module.authentication.localauth;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthModule_MembersInjector implements MembersInjector<LocalAuthModule> {
  /**
   * Each provider is stored once and read on every injectMembers call; whether two injections
   * receive the same object depends entirely on the provider passed in, not on this class.
   */
  private final Provider<LocalAuthSettings> moduleSettingsProvider;

  private final Provider<LocalAuthSystem> localAuthSystemProvider;

  private final Provider<Context> appCtxProvider;

  private final Provider<LocalAuthCurrentStatus> currentStatusProvider;

  private final Provider<LocalAuthAnalytics> analyticsProvider;

  private final Provider<LocalAuthSecureOverlay> localAuthOverlayProvider;

  public LocalAuthModule_MembersInjector(Provider<LocalAuthSettings> moduleSettingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider, Provider<Context> appCtxProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider,
      Provider<LocalAuthSecureOverlay> localAuthOverlayProvider) {
    this.moduleSettingsProvider = moduleSettingsProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.appCtxProvider = appCtxProvider;
    this.currentStatusProvider = currentStatusProvider;
    this.analyticsProvider = analyticsProvider;
    this.localAuthOverlayProvider = localAuthOverlayProvider;
  }

  public static MembersInjector<LocalAuthModule> create(
      Provider<LocalAuthSettings> moduleSettingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider, Provider<Context> appCtxProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider,
      Provider<LocalAuthSecureOverlay> localAuthOverlayProvider) {
    return new LocalAuthModule_MembersInjector(moduleSettingsProvider, localAuthSystemProvider, appCtxProvider, currentStatusProvider, analyticsProvider, localAuthOverlayProvider);
  }

  @Override
  public void injectMembers(LocalAuthModule instance) {
    // Every get() runs here, in this listed order, so lazy providers do their work during
    // injection; if one throws, the fields set before it stay assigned and those after it stay
    // untouched.
    injectModuleSettings(instance, moduleSettingsProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    injectAppCtx(instance, appCtxProvider.get());
    injectCurrentStatus(instance, currentStatusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocalAuthOverlay(instance, localAuthOverlayProvider.get());
  }

  public static void injectModuleSettings(LocalAuthModule instance,
      LocalAuthSettings moduleSettings) {
    // Assigns the field directly, which needs LocalAuthModule's fields to be visible in this
    // package; there is no null check, so a null value is stored as given.
    instance.moduleSettings = moduleSettings;
  }

  public static void injectLocalAuthSystem(LocalAuthModule instance,
      LocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }

  public static void injectAppCtx(LocalAuthModule instance, Context appCtx) {
    instance.appCtx = appCtx;
  }

  public static void injectCurrentStatus(LocalAuthModule instance,
      LocalAuthCurrentStatus currentStatus) {
    instance.currentStatus = currentStatus;
  }

  public static void injectAnalytics(LocalAuthModule instance, LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalAuthOverlay(LocalAuthModule instance,
      LocalAuthSecureOverlay localAuthOverlay) {
    instance.localAuthOverlay = localAuthOverlay;
  }
}
