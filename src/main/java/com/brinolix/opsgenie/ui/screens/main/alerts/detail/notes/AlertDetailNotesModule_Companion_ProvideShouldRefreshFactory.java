/*
 * Turns the shared PublishSubject of AlertDetailTabType into the Observable<Unit> that the notes
 * view model takes as its refresh signal. The conversion itself happens in the module's
 * Companion.provideShouldRefresh. Which tab values produce a Unit event is decided there, not
 * here.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory implements Factory<Observable<Unit>> {
  /**
   * Resolved on every get(), so whether the notes and logs screens see the same subject rests on
   * the component's binding.
   */
  private final Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider;

  public AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory(
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider) {
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideShouldRefresh(refreshDataPublishSubjectProvider.get());
  }

  public static AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory create(
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider) {
    return new AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory(refreshDataPublishSubjectProvider);
  }

  public static Observable<Unit> provideShouldRefresh(
      PublishSubject<AlertDetailTabType> refreshDataPublishSubject) {
    // A null Observable from the Companion throws here instead of reaching the view model.
    return Preconditions.checkNotNullFromProvides(AlertDetailNotesModule.Companion.provideShouldRefresh(refreshDataPublishSubject));
  }
}
