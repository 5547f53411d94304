/*
 * Provides the mapper from domain notification preferences to their local model. It has no inputs,
 * so one factory instance kept in a lazily loaded holder serves every create() call, and each
 * get() still constructs a fresh mapper.
 */
package com.brinolix.opsgenie.data.local.mapper;

import dagger.internal.Factory;

public final class DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory implements Factory<DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper> {
  @Override
  public DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper get() {
    return newInstance();
  }

  public static DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory create(
      ) {
    // Returns the single holder-owned factory rather than allocating one.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper newInstance(
      ) {
    return new DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper();
  }

  /**
   * Class initialization of this holder is deferred until create() first touches it, and the JVM
   * runs that initialization only once.
   */
  private static final class InstanceHolder {
    private static final DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory INSTANCE = new DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory();
  }
}
