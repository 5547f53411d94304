/*
 * Builds the DeviceComplianceLocalAuthSystem by combining a BiometricSystem and a KeyGuardSystem
 * through the module's provideDeviceComplianceLocalAuthSystem. get() resolves the biometric system
 * first and the key guard system second, then calls the module. The static helper rejects a null
 * result with a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory implements Factory<DeviceComplianceLocalAuthSystem> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Supplies the biometric half of local auth; it is resolved only when get() runs, so building
   * this factory creates no BiometricSystem.
   */
  private final Provider<BiometricSystem> biometricSystemProvider;

  private final Provider<KeyGuardSystem> keyGuardSystemProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory(
      DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    this.module = module;
    this.biometricSystemProvider = biometricSystemProvider;
    this.keyGuardSystemProvider = keyGuardSystemProvider;
  }

  @Override
  public DeviceComplianceLocalAuthSystem get() {
    // If the biometric provider throws, the key guard provider is never asked.
    return provideDeviceComplianceLocalAuthSystem(module, biometricSystemProvider.get(), keyGuardSystemProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory create(
      DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory(module, biometricSystemProvider, keyGuardSystemProvider);
  }

  /**
   * Static path for callers that already hold both systems; the order biometric then key guard
   * matches the module method.
   */
  public static DeviceComplianceLocalAuthSystem provideDeviceComplianceLocalAuthSystem(
      DeviceComplianceDaggerModule module, BiometricSystem biometricSystem,
      KeyGuardSystem keyGuardSystem) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceComplianceLocalAuthSystem(biometricSystem, keyGuardSystem));
  }
}
