/*
 * Dagger factory for the dashboard's PublishSubject<String> error channel. It needs no inputs, so
 * create returns one shared factory instance from InstanceHolder, while each get() calls the
 * module method again and rejects a null result.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory implements Factory<PublishSubject<String>> {
  @Override
  public PublishSubject<String> get() {
    return provideDashboardErrorMessagePublishSubject();
  }

  public static DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<String> provideDashboardErrorMessagePublishSubject() {
    return Preconditions.checkNotNullFromProvides(DashboardSubModule.Companion.provideDashboardErrorMessagePublishSubject());
  }

  /**
   * The nested holder defers creating the shared instance until create first touches it, relying
   * on class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory INSTANCE = new DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory();
  }
}
