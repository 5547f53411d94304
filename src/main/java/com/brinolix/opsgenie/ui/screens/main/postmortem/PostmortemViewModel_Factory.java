/*
 * Builds a PostmortemViewModel through assisted injection: five dependencies come from Dagger
 * providers held in fields, and the caller of get passes in the SavedStateHandle. get asks each
 * provider once and hands the values, with the handle, to newInstance, which calls the
 * PostmortemViewModel constructor. The class implements no Dagger interface;
 * PostmortemViewModel_Factory_Impl wraps it to expose PostmortemViewModel.Factory.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier;
import com.brinolix.opsgenie.util.ResourceProvider;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class PostmortemViewModel_Factory {
  private final Provider<PostmortemIdentifier> postmortemIdentifierProvider;

  private final Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider;

  /**
   * This factory asks the provider for a value on every get. Whether each view model gets its own
   * subject or shares one with other consumers depends on how that binding is scoped.
   */
  private final Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public PostmortemViewModel_Factory(
      Provider<PostmortemIdentifier> postmortemIdentifierProvider,
      Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider,
      Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<ResourceProvider> resourceProvider, Provider<GeniebarProvider> geniebarProvider) {
    this.postmortemIdentifierProvider = postmortemIdentifierProvider;
    this.postmortemIdInteractorProvider = postmortemIdInteractorProvider;
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
    this.resourceProvider = resourceProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * The handle is placed second, between the identifier and the interactor, to match the
   * constructor's parameter order. Every other argument is fetched from its provider again on each
   * call.
   */
  public PostmortemViewModel get(SavedStateHandle savedState) {
    return newInstance(postmortemIdentifierProvider.get(), savedState, postmortemIdInteractorProvider.get(), childCommandPublishSubjectProvider.get(), resourceProvider.get(), geniebarProvider.get());
  }

  public static PostmortemViewModel_Factory create(
      Provider<PostmortemIdentifier> postmortemIdentifierProvider,
      Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider,
      Provider<PublishSubject<PostmortemViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<ResourceProvider> resourceProvider, Provider<GeniebarProvider> geniebarProvider) {
    return new PostmortemViewModel_Factory(postmortemIdentifierProvider, postmortemIdInteractorProvider, childCommandPublishSubjectProvider, resourceProvider, geniebarProvider);
  }

  /**
   * This static entry point bypasses the providers, so code that already holds all six values can
   * build a view model directly.
   */
  public static PostmortemViewModel newInstance(PostmortemIdentifier postmortemIdentifier,
      SavedStateHandle savedState, GetPostmortemIdInteractor postmortemIdInteractor,
      PublishSubject<PostmortemViewModel.ChildCommand> childCommandPublishSubject,
      ResourceProvider resourceProvider, GeniebarProvider geniebarProvider) {
    return new PostmortemViewModel(postmortemIdentifier, savedState, postmortemIdInteractor, childCommandPublishSubject, resourceProvider, geniebarProvider);
  }
}
