/*
 * Exposes the ShadowModeReporter interface by passing a ShadowModeReporterImpl, obtained from its
 * provider, through DeviceComplianceDaggerModule.provideShadowModeReporter. get() fetches the
 * implementation first, then lets the module decide which reporter to return, and the static
 * helper refuses a null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory implements Factory<ShadowModeReporter> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<ShadowModeReporterImpl> implProvider;

  public DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory(
      DeviceComplianceDaggerModule module, Provider<ShadowModeReporterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShadowModeReporter get() {
    // The implementation is requested from implProvider on each call, so how long one instance
    // lives follows that provider's binding.
    return provideShadowModeReporter(module, implProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory create(
      DeviceComplianceDaggerModule module, Provider<ShadowModeReporterImpl> implProvider) {
    return new DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory(module, implProvider);
  }

  /**
   * Callers that already hold an implementation can call this static method directly and skip the
   * provider lookup.
   */
  public static ShadowModeReporter provideShadowModeReporter(DeviceComplianceDaggerModule instance,
      ShadowModeReporterImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeReporter(impl));
  }
}
