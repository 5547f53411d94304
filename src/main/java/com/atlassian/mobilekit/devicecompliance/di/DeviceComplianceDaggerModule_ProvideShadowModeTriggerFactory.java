/*
 * Builds the ShadowModeTrigger from five collaborators: the event channel, the device policy API,
 * and the integrity, encryption and local-auth event owners. Each arrives through its own Provider
 * stored as a field. get() resolves all five and passes them, with the module, to the static
 * helper, which calls DeviceComplianceDaggerModule.provideShadowModeTrigger and rejects a null
 * result. create() is equivalent to the constructor.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory implements Factory<ShadowModeTrigger> {
  private final DeviceComplianceDaggerModule module;

  /**
   * The constructor only stores the five providers and calls none of them, so building the factory
   * creates no dependencies until get() runs.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  private final Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider;

  private final Provider<LocalAuthEventOwner> localAuthEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory(
      DeviceComplianceDaggerModule module, Provider<EventChannel> eventChannelProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider,
      Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider,
      Provider<LocalAuthEventOwner> localAuthEventOwnerProvider) {
    this.module = module;
    this.eventChannelProvider = eventChannelProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
    this.deviceEncryptionEventOwnerProvider = deviceEncryptionEventOwnerProvider;
    this.localAuthEventOwnerProvider = localAuthEventOwnerProvider;
  }

  @Override
  public ShadowModeTrigger get() {
    // Java evaluates arguments left to right, so the channel is obtained before the policy API and
    // then the three owners. If any provider throws, the later ones are not called and the module
    // method is never reached.
    return provideShadowModeTrigger(module, eventChannelProvider.get(), devicePolicyApiProvider.get(), deviceIntegrityEventOwnerProvider.get(), deviceEncryptionEventOwnerProvider.get(), localAuthEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory create(
      DeviceComplianceDaggerModule module, Provider<EventChannel> eventChannelProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider,
      Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider,
      Provider<LocalAuthEventOwner> localAuthEventOwnerProvider) {
    // Same result as calling the constructor with these arguments; nothing is resolved here
    // either.
    return new DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory(module, eventChannelProvider, devicePolicyApiProvider, deviceIntegrityEventOwnerProvider, deviceEncryptionEventOwnerProvider, localAuthEventOwnerProvider);
  }

  public static ShadowModeTrigger provideShadowModeTrigger(DeviceComplianceDaggerModule instance,
      EventChannel eventChannel, DevicePolicyApi devicePolicyApi,
      DeviceIntegrityEventOwner deviceIntegrityEventOwner,
      DeviceEncryptionEventOwner deviceEncryptionEventOwner,
      LocalAuthEventOwner localAuthEventOwner) {
    // The null check turns a null trigger from the module into a NullPointerException at the
    // moment it is provided, rather than at a later first use.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeTrigger(eventChannel, devicePolicyApi, deviceIntegrityEventOwner, deviceEncryptionEventOwner, localAuthEventOwner));
  }
}
