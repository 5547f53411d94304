/*
 * Exposes LibAuthModule.getNotificationService() as a Factory of AtlassianNotificationService.
 * get() delegates to the static method, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides. A null from the module therefore fails with a
 * NullPointerException instead of reaching consumers.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_GetNotificationServiceFactory implements Factory<AtlassianNotificationService> {
  /**
   * Kept for the factory's lifetime; every get() calls back into this same module.
   */
  private final LibAuthModule module;

  public LibAuthModule_GetNotificationServiceFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AtlassianNotificationService get() {
    return getNotificationService(module);
  }

  public static LibAuthModule_GetNotificationServiceFactory create(LibAuthModule module) {
    return new LibAuthModule_GetNotificationServiceFactory(module);
  }

  public static AtlassianNotificationService getNotificationService(LibAuthModule module) {
    return Preconditions.checkNotNullFromProvides(module.getNotificationService());
  }
}
