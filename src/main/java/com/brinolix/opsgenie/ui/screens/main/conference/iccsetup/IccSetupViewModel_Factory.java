/*
 * Creates IccSetupViewModel objects that need a SavedStateHandle alongside ten injected
 * dependencies. The dependencies come from providers captured at construction, while the
 * SavedStateHandle is passed in on each call. For that reason the class has no no-argument get and
 * does not implement Dagger's Factory interface. Each get call fetches every provider afresh and
 * forwards everything, handle first, to newInstance, which calls the view-model constructor in
 * that same order.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.interactor.conference.CreateVideoConferenceInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor;
import com.brinolix.opsgenie.domain.model.VideoConference;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import javax.inject.Provider;

public final class IccSetupViewModel_Factory {
  /**
   * Holds the starting screen state, of the same type that the module's initial-state factory
   * supplies.
   */
  private final Provider<IccSetupState> initialStateProvider;

  private final Provider<VideoConference> videoConferenceProvider;

  /**
   * The constructor only stores the providers and reads none of them. The dependency graph is
   * therefore not touched until the first get.
   */
  private final Provider<RuntimeStorage> runtimeStorageProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  /**
   * This provider and the three interactor providers below it are read only in get, one value each
   * per call.
   */
  private final Provider<GetVideoConferenceStatusInteractor> getVideoConferenceStatusInteractorProvider;

  private final Provider<GetVideoConferenceTokenInteractor> getVideoConferenceTokenInteractorProvider;

  private final Provider<CreateVideoConferenceInteractor> createVideoConferenceInteractorProvider;

  private final Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public IccSetupViewModel_Factory(Provider<IccSetupState> initialStateProvider,
      Provider<VideoConference> videoConferenceProvider,
      Provider<RuntimeStorage> runtimeStorageProvider, Provider<ResourceProvider> resourceProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<GetVideoConferenceStatusInteractor> getVideoConferenceStatusInteractorProvider,
      Provider<GetVideoConferenceTokenInteractor> getVideoConferenceTokenInteractorProvider,
      Provider<CreateVideoConferenceInteractor> createVideoConferenceInteractorProvider,
      Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.videoConferenceProvider = videoConferenceProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.resourceProvider = resourceProvider;
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
    this.getVideoConferenceStatusInteractorProvider = getVideoConferenceStatusInteractorProvider;
    this.getVideoConferenceTokenInteractorProvider = getVideoConferenceTokenInteractorProvider;
    this.createVideoConferenceInteractorProvider = createVideoConferenceInteractorProvider;
    this.conferenceCallsInteractorProvider = conferenceCallsInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * The handle is not stored in this factory, so each call can pass a different one. The ten
   * providers are each read once per call, so unscoped dependencies are new for every view model.
   */
  public IccSetupViewModel get(SavedStateHandle savedState) {
    // Every parameter has a distinct type, so a wrong argument order fails to compile rather than
    // silently swapping two dependencies.
    return newInstance(savedState, initialStateProvider.get(), videoConferenceProvider.get(), runtimeStorageProvider.get(), resourceProvider.get(), iccSetupAnalyticTrackerProvider.get(), getVideoConferenceStatusInteractorProvider.get(), getVideoConferenceTokenInteractorProvider.get(), createVideoConferenceInteractorProvider.get(), conferenceCallsInteractorProvider.get(), geniebarProvider.get());
  }

  /**
   * This static entry point takes the same ten providers as the constructor. It performs no checks
   * on them, so a null provider fails only at the first get call, when it is dereferenced.
   */
  public static IccSetupViewModel_Factory create(Provider<IccSetupState> initialStateProvider,
      Provider<VideoConference> videoConferenceProvider,
      Provider<RuntimeStorage> runtimeStorageProvider, Provider<ResourceProvider> resourceProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<GetVideoConferenceStatusInteractor> getVideoConferenceStatusInteractorProvider,
      Provider<GetVideoConferenceTokenInteractor> getVideoConferenceTokenInteractorProvider,
      Provider<CreateVideoConferenceInteractor> createVideoConferenceInteractorProvider,
      Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new IccSetupViewModel_Factory(initialStateProvider, videoConferenceProvider, runtimeStorageProvider, resourceProvider, iccSetupAnalyticTrackerProvider, getVideoConferenceStatusInteractorProvider, getVideoConferenceTokenInteractorProvider, createVideoConferenceInteractorProvider, conferenceCallsInteractorProvider, geniebarProvider);
  }

  /**
   * Bypasses the providers for callers that already hold every dependency. It only forwards its
   * arguments to the constructor.
   */
  public static IccSetupViewModel newInstance(SavedStateHandle savedState,
      IccSetupState initialState, VideoConference videoConference, RuntimeStorage runtimeStorage,
      ResourceProvider resourceProvider, IccSetupAnalyticTracker iccSetupAnalyticTracker,
      GetVideoConferenceStatusInteractor getVideoConferenceStatusInteractor,
      GetVideoConferenceTokenInteractor getVideoConferenceTokenInteractor,
      CreateVideoConferenceInteractor createVideoConferenceInteractor,
      GetConferenceCallsInteractor conferenceCallsInteractor, GeniebarProvider geniebarProvider) {
    // The constructor receives the arguments in exactly the order of this method's parameters,
    // with the SavedStateHandle first.
    return new IccSetupViewModel(savedState, initialState, videoConference, runtimeStorage, resourceProvider, iccSetupAnalyticTracker, getVideoConferenceStatusInteractor, getVideoConferenceTokenInteractor, createVideoConferenceInteractor, conferenceCallsInteractor, geniebarProvider);
  }
}
