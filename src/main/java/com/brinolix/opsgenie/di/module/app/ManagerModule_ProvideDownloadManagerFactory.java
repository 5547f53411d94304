/*
 * Builds the DownloadManager binding. get() pulls the Application from its provider and hands it,
 * with the module, to the static provideDownloadManager, which null-checks the module's result.
 * The Application is fetched on each get() call rather than at construction, so the provider is
 * consulted only when a DownloadManager is requested.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final ManagerModule module;

  private final Provider<Application> applicationProvider;

  public ManagerModule_ProvideDownloadManagerFactory(ManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, applicationProvider.get());
  }

  public static ManagerModule_ProvideDownloadManagerFactory create(ManagerModule module,
      Provider<Application> applicationProvider) {
    return new ManagerModule_ProvideDownloadManagerFactory(module, applicationProvider);
  }

  /**
   * Callable directly with an already resolved Application, bypassing the provider.
   */
  public static DownloadManager provideDownloadManager(ManagerModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(application));
  }
}
