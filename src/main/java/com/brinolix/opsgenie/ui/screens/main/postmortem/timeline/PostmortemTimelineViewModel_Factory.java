/*
 * Builds PostmortemTimelineViewModel from four dependencies: the postmortem id, the postmortem
 * info interactor, the incident timeline entries interactor and the geniebar provider. Each
 * dependency is held as a Provider. get resolves all four and passes them to the static
 * newInstance, which calls the constructor in the same order. The timeline entries come from an
 * interactor in the incident timeline domain package, not the postmortem one. No instance is
 * cached, so each get returns a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostmortemTimelineViewModel_Factory implements Factory<PostmortemTimelineViewModel> {
  private final Provider<String> postmortemIdProvider;

  private final Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider;

  private final Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public PostmortemTimelineViewModel_Factory(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.postmortemIdProvider = postmortemIdProvider;
    this.postmortemInfoInteractorProvider = postmortemInfoInteractorProvider;
    this.getIncidentTimelineEntriesInteractorProvider = getIncidentTimelineEntriesInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public PostmortemTimelineViewModel get() {
    // Providers are resolved in constructor order on every call. An exception from any of them
    // aborts creation before the view model is built.
    return newInstance(postmortemIdProvider.get(), postmortemInfoInteractorProvider.get(), getIncidentTimelineEntriesInteractorProvider.get(), geniebarProvider.get());
  }

  public static PostmortemTimelineViewModel_Factory create(
      Provider<String> postmortemIdProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new PostmortemTimelineViewModel_Factory(postmortemIdProvider, postmortemInfoInteractorProvider, getIncidentTimelineEntriesInteractorProvider, geniebarProvider);
  }

  /**
   * Lets a caller that already holds the four values skip the providers. The arguments go to the
   * constructor unchanged and unchecked, so a null id or interactor is passed straight through.
   */
  public static PostmortemTimelineViewModel newInstance(String postmortemId,
      GetPostmortemInfoInteractor postmortemInfoInteractor,
      GetIncidentTimelineEntriesInteractor getIncidentTimelineEntriesInteractor,
      GeniebarProvider geniebarProvider) {
    return new PostmortemTimelineViewModel(postmortemId, postmortemInfoInteractor, getIncidentTimelineEntriesInteractor, geniebarProvider);
  }
}
