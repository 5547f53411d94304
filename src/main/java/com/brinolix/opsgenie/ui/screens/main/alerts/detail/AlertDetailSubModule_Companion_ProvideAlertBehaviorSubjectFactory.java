/*
 * Supplies a BehaviorSubject<Alert> by calling
 * AlertDetailSubModule.Companion.provideAlertBehaviorSubject on every get(). A null result raises
 * a NullPointerException instead of being injected. Whether consumers share one subject depends on
 * how the binding is scoped, not on this factory.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.domain.model.Alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory implements Factory<BehaviorSubject<Alert>> {
  @Override
  public BehaviorSubject<Alert> get() {
    return provideAlertBehaviorSubject();
  }

  public static AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BehaviorSubject<Alert> provideAlertBehaviorSubject() {
    return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideAlertBehaviorSubject());
  }

  /**
   * Holder idiom: class initialization builds INSTANCE once, on the first create(), with no
   * locking written here.
   */
  private static final class InstanceHolder {
    private static final AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory INSTANCE = new AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory();
  }
}
