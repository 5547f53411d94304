/*
 * Supplies the mapper that turns the local notification-preferences model into the domain model.
 * The mapper takes no dependencies, so create() returns one shared factory from a nested holder,
 * while get() and newInstance() each build a new mapper.
 */
package com.brinolix.opsgenie.data.local.mapper;

import dagger.internal.Factory;

public final class DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory implements Factory<DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper> {
  @Override
  public DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper get() {
    return newInstance();
  }

  public static DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory create(
      ) {
    // Repeated create() calls return the same factory object, never a new one.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper newInstance(
      ) {
    return new DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, and it does so once under
   * its own class-init locking, so no explicit synchronization is needed.
   */
  private static final class InstanceHolder {
    private static final DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory INSTANCE = new DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory();
  }
}
