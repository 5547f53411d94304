/*
 * Builds GetPostmortemExecutiveSummaryInteractor from a PostmortemRepository, a
 * GetPostmortemTokenInteractor and a UrlReader. It adds the UrlReader to the two dependencies the
 * attachment factories take. All three are resolved in get in that order, and newInstance then
 * calls the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemExecutiveSummaryInteractor_Factory implements Factory<GetPostmortemExecutiveSummaryInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  private final Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider;

  /**
   * Declared as UrlReader, not DefaultUrlReader; which implementation arrives depends on the
   * binding behind this provider, not on this factory.
   */
  private final Provider<UrlReader> urlReaderProvider;

  public GetPostmortemExecutiveSummaryInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider,
      Provider<UrlReader> urlReaderProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
    this.postmortemTokenInteractorProvider = postmortemTokenInteractorProvider;
    this.urlReaderProvider = urlReaderProvider;
  }

  @Override
  public GetPostmortemExecutiveSummaryInteractor get() {
    // Each call resolves all three providers and returns a new interactor; if an earlier provider
    // throws, the later ones are never asked.
    return newInstance(postmortemRepositoryProvider.get(), postmortemTokenInteractorProvider.get(), urlReaderProvider.get());
  }

  public static GetPostmortemExecutiveSummaryInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider,
      Provider<UrlReader> urlReaderProvider) {
    return new GetPostmortemExecutiveSummaryInteractor_Factory(postmortemRepositoryProvider, postmortemTokenInteractorProvider, urlReaderProvider);
  }

  public static GetPostmortemExecutiveSummaryInteractor newInstance(
      PostmortemRepository postmortemRepository,
      GetPostmortemTokenInteractor postmortemTokenInteractor, UrlReader urlReader) {
    return new GetPostmortemExecutiveSummaryInteractor(postmortemRepository, postmortemTokenInteractor, urlReader);
  }
}
