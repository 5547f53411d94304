/*
 * Returns the Set of Initialize instances defined by InitializerModule, for Dagger to inject. get
 * delegates to the static provideDefaultInitializers. That method calls the module and rejects a
 * null result, so consumers receive either a set or an exception.
 */
package com.atlassian.mobilekit.module.authentication.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Provides the default initializers for the library.
 */
public final class InitializerModule_ProvideDefaultInitializersFactory implements Factory<Set<Initialize>> {
  private final InitializerModule module;

  public InitializerModule_ProvideDefaultInitializersFactory(InitializerModule module) {
    this.module = module;
  }

  @Override
  public Set<Initialize> get() {
    // This has no provider dependencies, only the module instance, so every get calls the module
    // method again.
    return provideDefaultInitializers(module);
  }

  public static InitializerModule_ProvideDefaultInitializersFactory create(
      InitializerModule module) {
    return new InitializerModule_ProvideDefaultInitializersFactory(module);
  }

  public static Set<Initialize> provideDefaultInitializers(InitializerModule instance) {
    // A null set from the module throws here. An empty set is not null and passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultInitializers());
  }
}
