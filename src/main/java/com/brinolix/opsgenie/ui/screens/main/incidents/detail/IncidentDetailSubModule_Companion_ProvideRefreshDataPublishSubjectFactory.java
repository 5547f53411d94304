/*
 * Provides the refresh-data PublishSubject of IncidentDetailTabType by delegating to
 * IncidentDetailSubModule.Companion. The factory is stateless and shared.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory implements Factory<PublishSubject<IncidentDetailTabType>> {
  @Override
  public PublishSubject<IncidentDetailTabType> get() {
    return provideRefreshDataPublishSubject();
  }

  public static IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory create(
      ) {
    // The holder idiom makes one instance, created when first used, that is returned on every
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<IncidentDetailTabType> provideRefreshDataPublishSubject(
      ) {
    // Throws a NullPointerException if the companion method yields null, so the subject is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(IncidentDetailSubModule.Companion.provideRefreshDataPublishSubject());
  }

  private static final class InstanceHolder {
    private static final IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory INSTANCE = new IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory();
  }
}
