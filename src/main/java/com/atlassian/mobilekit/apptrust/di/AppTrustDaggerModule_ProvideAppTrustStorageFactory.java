/*
 * Creates AppTrustStorage from a Context through the module's provideAppTrustStorage. It pulls the
 * Context from its provider on each get() and throws if the module returns null. The component
 * memoizes the result, so the repository gets one storage object per component.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustStorage(Context)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustStorageFactory implements Factory<AppTrustStorage> {
  private final AppTrustDaggerModule module;

  private final Provider<Context> contextProvider;

  public AppTrustDaggerModule_ProvideAppTrustStorageFactory(AppTrustDaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTrustStorage get() {
    // The context provider is queried every time; in the component, that InstanceFactory returns
    // the Context handed to the builder.
    return provideAppTrustStorage(module, contextProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustStorageFactory create(
      AppTrustDaggerModule module, Provider<Context> contextProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustStorageFactory(module, contextProvider);
  }

  public static AppTrustStorage provideAppTrustStorage(AppTrustDaggerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustStorage(context));
  }
}
