/*
 * Supplies the LocalAuthProductInfo by calling AtlassianModule.provideLocalProductInfo, which
 * needs no dependencies, so the factory holds only the module.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtlassianModule_ProvideLocalProductInfoFactory implements Factory<LocalAuthProductInfo> {
  private final AtlassianModule module;

  public AtlassianModule_ProvideLocalProductInfoFactory(AtlassianModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthProductInfo get() {
    return provideLocalProductInfo(module);
  }

  public static AtlassianModule_ProvideLocalProductInfoFactory create(AtlassianModule module) {
    return new AtlassianModule_ProvideLocalProductInfoFactory(module);
  }

  public static LocalAuthProductInfo provideLocalProductInfo(AtlassianModule instance) {
    // Each call builds a new LocalAuthProductInfo from the app name and logo resource ids; a null
    // result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalProductInfo());
  }
}
