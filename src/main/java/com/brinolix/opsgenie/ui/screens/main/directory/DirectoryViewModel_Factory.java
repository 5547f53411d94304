/*
 * Holds the providers that DirectoryViewModel needs apart from its SavedStateHandle. The handle
 * differs per instance, so it is passed in at build time instead of being injected. get takes the
 * handle, resolves the six providers, and passes everything to newInstance in constructor
 * parameter order, with the handle second. The class does not implement Dagger's Factory interface
 * because get needs that runtime argument; DirectoryViewModel_Factory_Impl adapts it to
 * DirectoryViewModel.Factory.
 */
package com.brinolix.opsgenie.ui.screens.main.directory;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.GetListUsersPaginatedInteractor;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DirectoryAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import javax.inject.Provider;

public final class DirectoryViewModel_Factory {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetListUsersPaginatedInteractor> getListUsersPaginatedInteractorProvider;

  private final Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  public DirectoryViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<GetListUsersPaginatedInteractor> getListUsersPaginatedInteractorProvider,
      Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.resourceProvider = resourceProvider;
    this.getListUsersPaginatedInteractorProvider = getListUsersPaginatedInteractorProvider;
    this.directoryAnalyticsTrackerProvider = directoryAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
    this.localUserProvider = localUserProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  /**
   * Each call returns a new DirectoryViewModel. The handle is used as given, and the other six
   * dependencies are fetched from their providers at that moment, so the providers' scoping
   * decides whether those objects are shared between view models.
   */
  public DirectoryViewModel get(SavedStateHandle savedState) {
    return newInstance(resourceProvider.get(), savedState, getListUsersPaginatedInteractorProvider.get(), directoryAnalyticsTrackerProvider.get(), geniebarProvider.get(), localUserProvider.get(), migrationConfigProvider.get());
  }

  public static DirectoryViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<GetListUsersPaginatedInteractor> getListUsersPaginatedInteractorProvider,
      Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new DirectoryViewModel_Factory(resourceProvider, getListUsersPaginatedInteractorProvider, directoryAnalyticsTrackerProvider, geniebarProvider, localUserProvider, migrationConfigProvider);
  }

  /**
   * The argument order must match the DirectoryViewModel constructor exactly, with the handle
   * between the resource provider and the paginated user interactor. Adding a constructor
   * parameter therefore means updating this signature, get, create and the fields together.
   */
  public static DirectoryViewModel newInstance(ResourceProvider resourceProvider,
      SavedStateHandle savedState, GetListUsersPaginatedInteractor getListUsersPaginatedInteractor,
      DirectoryAnalyticsTracker directoryAnalyticsTracker, GeniebarProvider geniebarProvider,
      LocalUserProvider localUserProvider, MigrationConfigProvider migrationConfigProvider) {
    return new DirectoryViewModel(resourceProvider, savedState, getListUsersPaginatedInteractor, directoryAnalyticsTracker, geniebarProvider, localUserProvider, migrationConfigProvider);
  }
}
