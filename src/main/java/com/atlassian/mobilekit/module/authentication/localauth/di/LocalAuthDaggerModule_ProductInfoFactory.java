/*
 * Supplies a LocalAuthProductInfo by calling the module's productInfo() on every get(), with no
 * caching and no other dependencies. A null return becomes a NullPointerException in the provides
 * check instead of being passed on.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProductInfoFactory implements Factory<LocalAuthProductInfo> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProductInfoFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthProductInfo get() {
    return productInfo(module);
  }

  public static LocalAuthDaggerModule_ProductInfoFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProductInfoFactory(module);
  }

  public static LocalAuthProductInfo productInfo(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.productInfo());
  }
}
