/*
 * Supplies GetPostmortemSummaryInteractor objects from three injected dependencies: a
 * PostmortemRepository, a GetPostmortemTokenInteractor and a UrlReader. Each provider is held in a
 * field, get() pulls one value from each, and newInstance passes the three on in constructor
 * order.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemSummaryInteractor_Factory implements Factory<GetPostmortemSummaryInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  /**
   * Holds the token interactor provider; this type is also what the info factory in this package
   * takes.
   */
  private final Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider;

  /**
   * Only this postmortem factory takes a UrlReader provider, and it becomes the third constructor
   * argument.
   */
  private final Provider<UrlReader> urlReaderProvider;

  public GetPostmortemSummaryInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider,
      Provider<UrlReader> urlReaderProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
    this.postmortemTokenInteractorProvider = postmortemTokenInteractorProvider;
    this.urlReaderProvider = urlReaderProvider;
  }

  /**
   * Asks all three providers on every call, in repository, token, reader order, and returns a new
   * interactor each time.
   */
  @Override
  public GetPostmortemSummaryInteractor get() {
    return newInstance(postmortemRepositoryProvider.get(), postmortemTokenInteractorProvider.get(), urlReaderProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; the argument order must match the
   * constructor's.
   */
  public static GetPostmortemSummaryInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider,
      Provider<UrlReader> urlReaderProvider) {
    return new GetPostmortemSummaryInteractor_Factory(postmortemRepositoryProvider, postmortemTokenInteractorProvider, urlReaderProvider);
  }

  /**
   * Builds the interactor directly from ready values without providers; get() delegates here.
   */
  public static GetPostmortemSummaryInteractor newInstance(
      PostmortemRepository postmortemRepository,
      GetPostmortemTokenInteractor postmortemTokenInteractor, UrlReader urlReader) {
    return new GetPostmortemSummaryInteractor(postmortemRepository, postmortemTokenInteractor, urlReader);
  }
}
