/*
 * Exposes a PublishSubject of IncidentDetailViewModel.ChildCommand values as a plain
 * Observable<ChildCommand>. get fetches the subject from its Provider, passes it to
 * IncidentDetailSubModule.Companion.provideChildCommandObservable, and null-checks the result.
 * Senders and subscribers see the same stream only if the subject Provider returns one shared
 * instance.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel.ChildCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory implements Factory<Observable<ChildCommand>> {
  /**
   * Queried again on every get call, so an unscoped subject binding would give each caller its
   * own, unconnected subject.
   */
  private final Provider<PublishSubject<ChildCommand>> childCommandPublishSubjectProvider;

  public IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory(
      Provider<PublishSubject<ChildCommand>> childCommandPublishSubjectProvider) {
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
  }

  @Override
  public Observable<ChildCommand> get() {
    return provideChildCommandObservable(childCommandPublishSubjectProvider.get());
  }

  public static IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory create(
      Provider<PublishSubject<ChildCommand>> childCommandPublishSubjectProvider) {
    return new IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory(childCommandPublishSubjectProvider);
  }

  public static Observable<ChildCommand> provideChildCommandObservable(
      PublishSubject<ChildCommand> childCommandPublishSubject) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never get a null Observable from this factory.
    return Preconditions.checkNotNullFromProvides(IncidentDetailSubModule.Companion.provideChildCommandObservable(childCommandPublishSubject));
  }
}
