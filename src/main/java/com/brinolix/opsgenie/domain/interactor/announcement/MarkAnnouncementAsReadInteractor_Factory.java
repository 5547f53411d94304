/*
 * Creates MarkAnnouncementAsReadInteractor objects for Dagger from an AnnouncementRepository
 * provider. The provider is stored by the constructor and resolved only when get is called, which
 * then passes the result to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.announcement;

import com.brinolix.opsgenie.domain.repository.AnnouncementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAnnouncementAsReadInteractor_Factory implements Factory<MarkAnnouncementAsReadInteractor> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public MarkAnnouncementAsReadInteractor_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public MarkAnnouncementAsReadInteractor get() {
    // No instance is kept between calls, so every get returns a newly built interactor.
    return newInstance(announcementRepositoryProvider.get());
  }

  public static MarkAnnouncementAsReadInteractor_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new MarkAnnouncementAsReadInteractor_Factory(announcementRepositoryProvider);
  }

  /**
   * Direct constructor route for callers that already hold a repository.
   */
  public static MarkAnnouncementAsReadInteractor newInstance(
      AnnouncementRepository announcementRepository) {
    return new MarkAnnouncementAsReadInteractor(announcementRepository);
  }
}
