/*
 * Builds AnnouncementsViewModel instances. The constructor and create store five providers, and
 * get() reads each once and passes the values to newInstance, which calls the view model's
 * constructor in the same order. The initial state comes first, then the Geniebar provider, the
 * interactors for fetching announcements and for marking one read, and the analytics tracker.
 * Because get() reads every provider on each call, each view model receives whatever those
 * providers hand out at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.announcement.GetAnnouncementsInteractor;
import com.brinolix.opsgenie.domain.interactor.announcement.MarkAnnouncementAsReadInteractor;
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.AnnouncementsAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsViewModel_Factory implements Factory<AnnouncementsViewModel> {
  private final Provider<AnnouncementsState> initialStateProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetAnnouncementsInteractor> getAnnouncementsInteractorProvider;

  private final Provider<MarkAnnouncementAsReadInteractor> markAnnouncementAsReadInteractorProvider;

  private final Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider;

  public AnnouncementsViewModel_Factory(
      Provider<AnnouncementsState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAnnouncementsInteractor> getAnnouncementsInteractorProvider,
      Provider<MarkAnnouncementAsReadInteractor> markAnnouncementAsReadInteractorProvider,
      Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.geniebarProvider = geniebarProvider;
    this.getAnnouncementsInteractorProvider = getAnnouncementsInteractorProvider;
    this.markAnnouncementAsReadInteractorProvider = markAnnouncementAsReadInteractorProvider;
    this.announcementsAnalyticsTrackerProvider = announcementsAnalyticsTrackerProvider;
  }

  @Override
  public AnnouncementsViewModel get() {
    // Each call yields a new view model and nothing here caches the result, so a caller that needs
    // one instance per screen must keep it itself.
    return newInstance(initialStateProvider.get(), geniebarProvider.get(), getAnnouncementsInteractorProvider.get(), markAnnouncementAsReadInteractorProvider.get(), announcementsAnalyticsTrackerProvider.get());
  }

  /**
   * create only wraps the constructor and makes no checks, so a null provider shows up later as a
   * NullPointerException in get().
   */
  public static AnnouncementsViewModel_Factory create(
      Provider<AnnouncementsState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAnnouncementsInteractor> getAnnouncementsInteractorProvider,
      Provider<MarkAnnouncementAsReadInteractor> markAnnouncementAsReadInteractorProvider,
      Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider) {
    return new AnnouncementsViewModel_Factory(initialStateProvider, geniebarProvider, getAnnouncementsInteractorProvider, markAnnouncementAsReadInteractorProvider, announcementsAnalyticsTrackerProvider);
  }

  public static AnnouncementsViewModel newInstance(AnnouncementsState initialState,
      GeniebarProvider geniebarProvider,
      GetAnnouncementsInteractor getAnnouncementsInteractor,
      MarkAnnouncementAsReadInteractor markAnnouncementAsReadInteractor,
      AnnouncementsAnalyticsTracker announcementsAnalyticsTracker) {
    // newInstance takes plain values, so a caller that already has them can build the view model
    // without going through providers.
    return new AnnouncementsViewModel(initialState, geniebarProvider, getAnnouncementsInteractor, markAnnouncementAsReadInteractor, announcementsAnalyticsTracker);
  }
}
