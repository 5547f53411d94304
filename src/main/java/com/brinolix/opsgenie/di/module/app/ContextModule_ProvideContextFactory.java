/*
 * Supplies the Context binding by calling ContextModule.provideContext with the Application from
 * its provider. The static create and provideContext methods let a component wire this factory, or
 * call the module method itself without an instance of this class.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  public ContextModule_ProvideContextFactory(ContextModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ContextModule instance, Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Context fails
    // here and not at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
