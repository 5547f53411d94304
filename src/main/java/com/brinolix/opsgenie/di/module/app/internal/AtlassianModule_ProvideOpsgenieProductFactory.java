/*
 * Supplies the analytics Product by calling AtlassianModule.provideOpsgenieProduct; with no
 * dependencies, only the module is kept.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtlassianModule_ProvideOpsgenieProductFactory implements Factory<Product> {
  private final AtlassianModule module;

  public AtlassianModule_ProvideOpsgenieProductFactory(AtlassianModule module) {
    this.module = module;
  }

  @Override
  public Product get() {
    return provideOpsgenieProduct(module);
  }

  public static AtlassianModule_ProvideOpsgenieProductFactory create(AtlassianModule module) {
    return new AtlassianModule_ProvideOpsgenieProductFactory(module);
  }

  public static Product provideOpsgenieProduct(AtlassianModule instance) {
    // Each call yields a new Product built from the module's name and version constants; a null
    // result from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsgenieProduct());
  }
}
