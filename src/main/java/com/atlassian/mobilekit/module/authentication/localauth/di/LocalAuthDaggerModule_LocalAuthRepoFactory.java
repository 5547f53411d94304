/*
 * Supplies a LocalAuthRepo by calling the module's localAuthRepo() method, and wraps the result in
 * a non-null check so that a null return throws instead of being injected. Nothing is cached here,
 * so each get() calls the module again.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthRepoFactory implements Factory<LocalAuthRepo> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthRepoFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthRepo get() {
    return localAuthRepo(module);
  }

  public static LocalAuthDaggerModule_LocalAuthRepoFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthRepoFactory(module);
  }

  public static LocalAuthRepo localAuthRepo(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.localAuthRepo());
  }
}
