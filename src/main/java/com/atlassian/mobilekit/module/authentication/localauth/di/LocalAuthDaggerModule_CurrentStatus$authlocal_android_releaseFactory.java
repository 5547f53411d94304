/*
 * Supplies a LocalAuthCurrentStatus to a Dagger graph by calling the matching method on a
 * LocalAuthDaggerModule and refusing a null result. Both get() and the static helper go through
 * that one path.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory implements Factory<LocalAuthCurrentStatus> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthCurrentStatus get() {
    // Each call goes back to the module, so this factory keeps no instance of its own.
    return currentStatus$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(module);
  }

  public static LocalAuthCurrentStatus currentStatus$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.currentStatus$authlocal_android_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
