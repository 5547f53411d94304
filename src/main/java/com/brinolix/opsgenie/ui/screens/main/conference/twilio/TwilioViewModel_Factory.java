/*
 * Builds TwilioViewModel instances from four dependencies, each held as a provider: an error
 * logger, a participants-info interactor, a Twilio analytics tracker and a GeniebarProvider. get()
 * resolves the four providers in constructor order and passes them to newInstance. create mirrors
 * the constructor as a static entry point.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.conference.GetParticipantsInfoInteractor;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.TwilioAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioViewModel_Factory implements Factory<TwilioViewModel> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<GetParticipantsInfoInteractor> getParticipantsInfoInteractorProvider;

  private final Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider;

  /**
   * A Provider wrapper despite its name; its get() yields the GeniebarProvider, which
   * TwilioActivityModule can supply from a TwilioActivity.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  public TwilioViewModel_Factory(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<GetParticipantsInfoInteractor> getParticipantsInfoInteractorProvider,
      Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.getParticipantsInfoInteractorProvider = getParticipantsInfoInteractorProvider;
    this.twilioAnalyticsTrackerProvider = twilioAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public TwilioViewModel get() {
    // Every call builds a new view model and reads each provider again, so nothing is kept between
    // calls.
    return newInstance(errorEventLoggerProvider.get(), getParticipantsInfoInteractorProvider.get(), twilioAnalyticsTrackerProvider.get(), geniebarProvider.get());
  }

  public static TwilioViewModel_Factory create(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<GetParticipantsInfoInteractor> getParticipantsInfoInteractorProvider,
      Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new TwilioViewModel_Factory(errorEventLoggerProvider, getParticipantsInfoInteractorProvider, twilioAnalyticsTrackerProvider, geniebarProvider);
  }

  /**
   * Skips the providers; the argument order must match the TwilioViewModel constructor.
   */
  public static TwilioViewModel newInstance(ErrorEventLogger errorEventLogger,
      GetParticipantsInfoInteractor getParticipantsInfoInteractor,
      TwilioAnalyticsTracker twilioAnalyticsTracker, GeniebarProvider geniebarProvider) {
    return new TwilioViewModel(errorEventLogger, getParticipantsInfoInteractor, twilioAnalyticsTracker, geniebarProvider);
  }
}
