/*
 * Turns an Android Context into a Play Integrity IntegrityManager through the module's
 * provideAppTrustIntegrityManager, and throws a NullPointerException if the module returns null.
 * In the component the context provider is an InstanceFactory over the Context given to the
 * builder, so every get() sees that same Context.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustIntegrityManager(Context)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory implements Factory<IntegrityManager> {
  private final AppTrustDaggerModule module;

  private final Provider<Context> contextProvider;

  public AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory(AppTrustDaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityManager get() {
    return provideAppTrustIntegrityManager(module, contextProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory create(
      AppTrustDaggerModule module, Provider<Context> contextProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory(module, contextProvider);
  }

  // Passes the Context straight to the module; a null manager from the module becomes a thrown
  // NullPointerException.
  public static IntegrityManager provideAppTrustIntegrityManager(AppTrustDaggerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustIntegrityManager(context));
  }
}
