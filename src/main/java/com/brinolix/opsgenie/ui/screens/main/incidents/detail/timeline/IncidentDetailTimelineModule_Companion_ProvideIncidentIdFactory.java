/*
 * Supplies the incident id String for the timeline screen. It passes an
 * IncidentDetailTimelineFragment from a provider to
 * IncidentDetailTimelineModule.Companion.provideIncidentId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentDetailTimelineFragment> fragmentProvider;

  public IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentDetailTimelineFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentDetailTimelineFragment> fragmentProvider) {
    return new IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentDetailTimelineFragment fragment) {
    // A null id from provideIncidentId turns into a NullPointerException here, so the String
    // returned is never null. An empty string still passes through.
    return Preconditions.checkNotNullFromProvides(IncidentDetailTimelineModule.Companion.provideIncidentId(fragment));
  }
}
