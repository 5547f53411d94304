package com.brinolix.opsgenie.ui.screens.main.postmortem.detail;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostmortemDetailInfoViewModel_Factory implements Factory<PostmortemDetailInfoViewModel> {
  private final Provider<String> postmortemIdProvider;

  private final Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public PostmortemDetailInfoViewModel_Factory(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.postmortemIdProvider = postmortemIdProvider;
    this.postmortemInfoInteractorProvider = postmortemInfoInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public PostmortemDetailInfoViewModel get() {
    return newInstance(postmortemIdProvider.get(), postmortemInfoInteractorProvider.get(), geniebarProvider.get());
  }

  public static PostmortemDetailInfoViewModel_Factory create(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new PostmortemDetailInfoViewModel_Factory(postmortemIdProvider, postmortemInfoInteractorProvider, geniebarProvider);
  }

  public static PostmortemDetailInfoViewModel newInstance(String postmortemId,
      GetPostmortemInfoInteractor postmortemInfoInteractor, GeniebarProvider geniebarProvider) {
    return new PostmortemDetailInfoViewModel(postmortemId, postmortemInfoInteractor, geniebarProvider);
  }
}
