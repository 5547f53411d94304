/*
 * Supplies an Observable<Alert> that AlertDetailSubModule.Companion.provideAlertObservable derives
 * from the BehaviorSubject<Alert> binding. If that subject binding is scoped, every observable
 * handed out here comes from the same subject, so values pushed into it reach all subscribers. A
 * null result throws a NullPointerException.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.domain.model.Alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AlertDetailSubModule_Companion_ProvideAlertObservableFactory implements Factory<Observable<Alert>> {
  private final Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider;

  public AlertDetailSubModule_Companion_ProvideAlertObservableFactory(
      Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider) {
    this.alertBehaviorSubjectProvider = alertBehaviorSubjectProvider;
  }

  /**
   * The subject provider is read on every call, so an unscoped subject binding would give each
   * consumer an observable over its own new subject.
   */
  @Override
  public Observable<Alert> get() {
    return provideAlertObservable(alertBehaviorSubjectProvider.get());
  }

  public static AlertDetailSubModule_Companion_ProvideAlertObservableFactory create(
      Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider) {
    return new AlertDetailSubModule_Companion_ProvideAlertObservableFactory(alertBehaviorSubjectProvider);
  }

  public static Observable<Alert> provideAlertObservable(
      BehaviorSubject<Alert> alertBehaviorSubject) {
    return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideAlertObservable(alertBehaviorSubject));
  }
}
