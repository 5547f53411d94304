/*
 * Supplies the PublishSubject of AlertDetailViewModel.ChildCommand values built by
 * AlertDetailSubModule.Companion.provideChildCommandPublishSubject. A null result throws a
 * NullPointerException. The factory is stateless, so create() returns one shared instance through
 * the holder class.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory implements Factory<PublishSubject<AlertDetailViewModel.ChildCommand>> {
  @Override
  public PublishSubject<AlertDetailViewModel.ChildCommand> get() {
    return provideChildCommandPublishSubject();
  }

  public static AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The view-model factory requests this same binding; sharing one subject between producers and
   * subscribers depends on its scope.
   */
  public static PublishSubject<AlertDetailViewModel.ChildCommand> provideChildCommandPublishSubject() {
    return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideChildCommandPublishSubject());
  }

  private static final class InstanceHolder {
    private static final AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory INSTANCE = new AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory();
  }
}
