/*
 * Supplies GetAnnouncementsInteractor instances to Dagger from a provider of
 * AnnouncementRepository. create wraps the provider in a factory, and get resolves it and builds
 * the interactor through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.announcement;

import com.brinolix.opsgenie.domain.repository.AnnouncementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnnouncementsInteractor_Factory implements Factory<GetAnnouncementsInteractor> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public GetAnnouncementsInteractor_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public GetAnnouncementsInteractor get() {
    // The repository is fetched from its provider on every call, so each get builds a separate
    // interactor.
    return newInstance(announcementRepositoryProvider.get());
  }

  public static GetAnnouncementsInteractor_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new GetAnnouncementsInteractor_Factory(announcementRepositoryProvider);
  }

  public static GetAnnouncementsInteractor newInstance(
      AnnouncementRepository announcementRepository) {
    return new GetAnnouncementsInteractor(announcementRepository);
  }
}
