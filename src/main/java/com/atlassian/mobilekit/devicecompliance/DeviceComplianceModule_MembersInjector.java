/*
 * Fills the dependency fields of an already constructed DeviceComplianceModule from nine Dagger
 * providers. The constructor or the static create method stores the providers, and injectMembers
 * then calls get on each provider once, in a fixed order, handing each result to a matching static
 * inject helper. Each helper assigns one field on the module directly, so those fields must be
 * reachable from this package. Nothing here checks for null, so a provider returning null leaves
 * that field null.
 */
package com.atlassian.mobilekit.devicecompliance;

import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker;
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so values are fetched only when injectMembers
 * runs; whether repeated calls yield the same object depends on how each binding is scoped.
 */
public final class DeviceComplianceModule_MembersInjector implements MembersInjector<DeviceComplianceModule> {
  private final Provider<ActivityTrackerApi> trackerProvider;

  private final Provider<DeviceComplianceChecker> complianceCheckerProvider;

  private final Provider<ScreenshotBlocker> screenshotBlockerProvider;

  private final Provider<DeviceComplianceSettingsApi> deviceComplianceSettingsProvider;

  private final Provider<DeviceClipboardTracker> clipboardTrackerProvider;

  private final Provider<DevicePolicyReporter> devicePolicyReporterProvider;

  /**
   * The whole trigger set comes from one provider and is injected as a single Set value, not
   * element by element.
   */
  private final Provider<Set<EvalTrigger>> allTriggersProvider;

  private final Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider;

  private final Provider<ShadowModeReporter> shadowModeReporterProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers, so building the injector
   * has no side effects on the dependency graph.
   */
  public DeviceComplianceModule_MembersInjector(Provider<ActivityTrackerApi> trackerProvider,
      Provider<DeviceComplianceChecker> complianceCheckerProvider,
      Provider<ScreenshotBlocker> screenshotBlockerProvider,
      Provider<DeviceComplianceSettingsApi> deviceComplianceSettingsProvider,
      Provider<DeviceClipboardTracker> clipboardTrackerProvider,
      Provider<DevicePolicyReporter> devicePolicyReporterProvider,
      Provider<Set<EvalTrigger>> allTriggersProvider,
      Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider,
      Provider<ShadowModeReporter> shadowModeReporterProvider) {
    this.trackerProvider = trackerProvider;
    this.complianceCheckerProvider = complianceCheckerProvider;
    this.screenshotBlockerProvider = screenshotBlockerProvider;
    this.deviceComplianceSettingsProvider = deviceComplianceSettingsProvider;
    this.clipboardTrackerProvider = clipboardTrackerProvider;
    this.devicePolicyReporterProvider = devicePolicyReporterProvider;
    this.allTriggersProvider = allTriggersProvider;
    this.deviceComplianceLogoutLocatorProvider = deviceComplianceLogoutLocatorProvider;
    this.shadowModeReporterProvider = shadowModeReporterProvider;
  }

  /**
   * Static entry point that does the same as the constructor, typed as the MembersInjector
   * interface so callers need not name this class.
   */
  public static MembersInjector<DeviceComplianceModule> create(
      Provider<ActivityTrackerApi> trackerProvider,
      Provider<DeviceComplianceChecker> complianceCheckerProvider,
      Provider<ScreenshotBlocker> screenshotBlockerProvider,
      Provider<DeviceComplianceSettingsApi> deviceComplianceSettingsProvider,
      Provider<DeviceClipboardTracker> clipboardTrackerProvider,
      Provider<DevicePolicyReporter> devicePolicyReporterProvider,
      Provider<Set<EvalTrigger>> allTriggersProvider,
      Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider,
      Provider<ShadowModeReporter> shadowModeReporterProvider) {
    return new DeviceComplianceModule_MembersInjector(trackerProvider, complianceCheckerProvider, screenshotBlockerProvider, deviceComplianceSettingsProvider, clipboardTrackerProvider, devicePolicyReporterProvider, allTriggersProvider, deviceComplianceLogoutLocatorProvider, shadowModeReporterProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceModule instance) {
    injectTracker(instance, trackerProvider.get());
    injectComplianceChecker(instance, complianceCheckerProvider.get());
    injectScreenshotBlocker(instance, screenshotBlockerProvider.get());
    injectDeviceComplianceSettings(instance, deviceComplianceSettingsProvider.get());
    injectClipboardTracker(instance, clipboardTrackerProvider.get());
    injectDevicePolicyReporter(instance, devicePolicyReporterProvider.get());
    // The field receives the exact Set reference the provider returned; this injector makes no
    // copy, so changes made through either reference are shared.
    injectAllTriggers(instance, allTriggersProvider.get());
    injectDeviceComplianceLogoutLocator(instance, deviceComplianceLogoutLocatorProvider.get());
    injectShadowModeReporter(instance, shadowModeReporterProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector or any provider; each helper
   * overwrites whatever value the field held before.
   */
  public static void injectTracker(DeviceComplianceModule instance, ActivityTrackerApi tracker) {
    instance.tracker = tracker;
  }

  public static void injectComplianceChecker(DeviceComplianceModule instance,
      DeviceComplianceChecker complianceChecker) {
    instance.complianceChecker = complianceChecker;
  }

  public static void injectScreenshotBlocker(DeviceComplianceModule instance,
      ScreenshotBlocker screenshotBlocker) {
    instance.screenshotBlocker = screenshotBlocker;
  }

  public static void injectDeviceComplianceSettings(DeviceComplianceModule instance,
      DeviceComplianceSettingsApi deviceComplianceSettings) {
    instance.deviceComplianceSettings = deviceComplianceSettings;
  }

  public static void injectClipboardTracker(DeviceComplianceModule instance,
      DeviceClipboardTracker clipboardTracker) {
    instance.clipboardTracker = clipboardTracker;
  }

  public static void injectDevicePolicyReporter(DeviceComplianceModule instance,
      DevicePolicyReporter devicePolicyReporter) {
    instance.devicePolicyReporter = devicePolicyReporter;
  }

  /**
   * Replaces the module's trigger set wholesale; an empty set from the provider is stored as is.
   */
  public static void injectAllTriggers(DeviceComplianceModule instance,
      Set<EvalTrigger> allTriggers) {
    instance.allTriggers = allTriggers;
  }

  public static void injectDeviceComplianceLogoutLocator(DeviceComplianceModule instance,
      DeviceComplianceLogoutLocator deviceComplianceLogoutLocator) {
    instance.deviceComplianceLogoutLocator = deviceComplianceLogoutLocator;
  }

  public static void injectShadowModeReporter(DeviceComplianceModule instance,
      ShadowModeReporter shadowModeReporter) {
    instance.shadowModeReporter = shadowModeReporter;
  }
}
