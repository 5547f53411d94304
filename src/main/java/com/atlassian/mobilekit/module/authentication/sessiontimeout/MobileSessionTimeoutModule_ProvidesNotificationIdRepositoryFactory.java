/*
 * Supplies the NotificationIdRepository binding. Each get asks implProvider for a
 * NotificationIdRepositoryImpl, passes it to the module's providesNotificationIdRepository and
 * returns the result. The static create builds the factory from the module and the provider. The
 * static providesNotificationIdRepository lets code that already holds an implementation call the
 * module method without a provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory implements Factory<NotificationIdRepository> {
  private final MobileSessionTimeoutModule module;

  private final Provider<NotificationIdRepositoryImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory(
      MobileSessionTimeoutModule module, Provider<NotificationIdRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationIdRepository get() {
    return providesNotificationIdRepository(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory create(
      MobileSessionTimeoutModule module, Provider<NotificationIdRepositoryImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory(module, implProvider);
  }

  public static NotificationIdRepository providesNotificationIdRepository(
      MobileSessionTimeoutModule instance, NotificationIdRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails here rather than inside the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationIdRepository(impl));
  }
}
