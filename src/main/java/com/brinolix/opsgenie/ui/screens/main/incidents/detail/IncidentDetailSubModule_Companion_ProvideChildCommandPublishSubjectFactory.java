/*
 * Supplies the PublishSubject of IncidentDetailViewModel.ChildCommand values to the Dagger graph
 * by delegating to IncidentDetailSubModule.Companion. The factory keeps no state, so one shared
 * instance serves every request.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory implements Factory<PublishSubject<IncidentDetailViewModel.ChildCommand>> {
  @Override
  public PublishSubject<IncidentDetailViewModel.ChildCommand> get() {
    return provideChildCommandPublishSubject();
  }

  public static IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory create(
      ) {
    // The JVM creates the holder's instance on first access, and every call returns that same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<IncidentDetailViewModel.ChildCommand> provideChildCommandPublishSubject(
      ) {
    // If the companion method returns null, this throws a NullPointerException instead of passing
    // null on to injected code.
    return Preconditions.checkNotNullFromProvides(IncidentDetailSubModule.Companion.provideChildCommandPublishSubject());
  }

  private static final class InstanceHolder {
    private static final IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory INSTANCE = new IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory();
  }
}
