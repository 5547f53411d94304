/*
 * Sets a fragment's error logger from a Dagger provider: injectMembers asks the provider for a
 * logger on each call and hands it to the static injectErrorEventLogger, which writes the
 * fragment's field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTimelineFilterOptionsFragment_MembersInjector implements MembersInjector<SelectTimelineFilterOptionsFragment> {
  /**
   * Queried on every injectMembers call, so whether fragments share one logger depends on how the
   * provider is scoped.
   */
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public SelectTimelineFilterOptionsFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<SelectTimelineFilterOptionsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new SelectTimelineFilterOptionsFragment_MembersInjector(errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(SelectTimelineFilterOptionsFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  /**
   * Static, so a logger can be assigned without an injector instance; this works only because the
   * fragment's field is visible to this package.
   */
  public static void injectErrorEventLogger(SelectTimelineFilterOptionsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }
}
