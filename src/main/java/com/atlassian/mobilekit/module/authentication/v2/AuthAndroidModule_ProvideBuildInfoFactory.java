/*
 * Supplies BuildInfo by calling the module's no-argument provideBuildInfo on each get(). There are
 * no dependencies; only the module is stored.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.idcore.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthAndroidModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideBuildInfoFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(module);
  }

  public static AuthAndroidModule_ProvideBuildInfoFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo provideBuildInfo(AuthAndroidModule module) {
    // A null from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBuildInfo());
  }
}
