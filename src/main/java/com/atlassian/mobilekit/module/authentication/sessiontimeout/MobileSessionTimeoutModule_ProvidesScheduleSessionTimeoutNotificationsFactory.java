/*
 * Supplies the ScheduleSessionTimeoutNotifications binding from a
 * ScheduleSessionTimeoutNotificationsImpl, which get fetches from implProvider and hands to the
 * module's providesScheduleSessionTimeoutNotifications. Its implProvider has the type that
 * ScheduleSessionTimeoutNotificationsImpl_Factory produces, so that factory can sit behind it.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory implements Factory<ScheduleSessionTimeoutNotifications> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory(
      MobileSessionTimeoutModule module,
      Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionTimeoutNotifications get() {
    // The implementation and all of its own dependencies are resolved only here, on demand, and
    // not when the factory is built.
    return providesScheduleSessionTimeoutNotifications(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory create(
      MobileSessionTimeoutModule module,
      Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory(module, implProvider);
  }

  public static ScheduleSessionTimeoutNotifications providesScheduleSessionTimeoutNotifications(
      MobileSessionTimeoutModule instance, ScheduleSessionTimeoutNotificationsImpl impl) {
    // If the module method returns null, checkNotNullFromProvides raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionTimeoutNotifications(impl));
  }
}
