/*
 * Supplies the PublishSubject of AlertDetailTabType values built by
 * AlertDetailSubModule.Companion.provideRefreshDataPublishSubject. A null result throws a
 * NullPointerException. The factory has no fields, so create() always returns the single holder
 * instance. Each get() still calls the module method, leaving sharing to the binding's scope.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory implements Factory<PublishSubject<AlertDetailTabType>> {
  @Override
  public PublishSubject<AlertDetailTabType> get() {
    return provideRefreshDataPublishSubject();
  }

  public static AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<AlertDetailTabType> provideRefreshDataPublishSubject() {
    return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideRefreshDataPublishSubject());
  }

  private static final class InstanceHolder {
    private static final AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory INSTANCE = new AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory();
  }
}
