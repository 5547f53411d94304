/*
 * Builds PostmortemSummaryViewModel from six dependencies: the postmortem id string, the executive
 * summary, summary and info interactors, a PublishSubject of PostmortemViewModel.ChildCommand, and
 * the geniebar provider. create and the constructor store one Provider per dependency. get
 * resolves each provider and passes the values to newInstance, which calls the view model
 * constructor with the arguments in the same order. Nothing is cached here, so every get call
 * builds a new view model from whatever the providers return at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemExecutiveSummaryInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemSummaryInteractor;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class PostmortemSummaryViewModel_Factory implements Factory<PostmortemSummaryViewModel> {
  private final Provider<String> postmortemIdProvider;

  private final Provider<GetPostmortemExecutiveSummaryInteractor> postmortemExecutiveSummaryInteractorProvider;

  private final Provider<GetPostmortemSummaryInteractor> postmortemSummaryInteractorProvider;

  private final Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider;

  /**
   * The element type ties this view model to the ChildCommand type declared by the parent
   * PostmortemViewModel. Whether the same subject instance is shared with the parent depends on
   * how this provider is bound.
   */
  private final Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public PostmortemSummaryViewModel_Factory(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemExecutiveSummaryInteractor> postmortemExecutiveSummaryInteractorProvider,
      Provider<GetPostmortemSummaryInteractor> postmortemSummaryInteractorProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.postmortemIdProvider = postmortemIdProvider;
    this.postmortemExecutiveSummaryInteractorProvider = postmortemExecutiveSummaryInteractorProvider;
    this.postmortemSummaryInteractorProvider = postmortemSummaryInteractorProvider;
    this.postmortemInfoInteractorProvider = postmortemInfoInteractorProvider;
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public PostmortemSummaryViewModel get() {
    // Providers are resolved left to right in constructor order. If any provider throws,
    // construction stops before the view model exists.
    return newInstance(postmortemIdProvider.get(), postmortemExecutiveSummaryInteractorProvider.get(), postmortemSummaryInteractorProvider.get(), postmortemInfoInteractorProvider.get(), childCommandPublishSubjectProvider.get(), geniebarProvider.get());
  }

  public static PostmortemSummaryViewModel_Factory create(
      Provider<String> postmortemIdProvider,
      Provider<GetPostmortemExecutiveSummaryInteractor> postmortemExecutiveSummaryInteractorProvider,
      Provider<GetPostmortemSummaryInteractor> postmortemSummaryInteractorProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new PostmortemSummaryViewModel_Factory(postmortemIdProvider, postmortemExecutiveSummaryInteractorProvider, postmortemSummaryInteractorProvider, postmortemInfoInteractorProvider, childCommandPublishSubjectProvider, geniebarProvider);
  }

  /**
   * Lets a caller that already holds all six values build the view model without providers. The
   * arguments go to the constructor unchanged and unchecked, so a null is passed straight through.
   * Each parameter except the id has its own distinct type, so a reordered call fails to compile
   * rather than wiring the wrong dependency. The id is a plain String, though, and the type
   * checker cannot tell it apart from any other string.
   */
  public static PostmortemSummaryViewModel newInstance(String postmortemId,
      GetPostmortemExecutiveSummaryInteractor postmortemExecutiveSummaryInteractor,
      GetPostmortemSummaryInteractor postmortemSummaryInteractor,
      GetPostmortemInfoInteractor postmortemInfoInteractor,
      PublishSubject<PostmortemViewModel.ChildCommand> childCommandPublishSubject,
      GeniebarProvider geniebarProvider) {
    return new PostmortemSummaryViewModel(postmortemId, postmortemExecutiveSummaryInteractor, postmortemSummaryInteractor, postmortemInfoInteractor, childCommandPublishSubject, geniebarProvider);
  }
}
