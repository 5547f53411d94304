/*
 * Supplies the initial ScheduleState by passing the fragment from its provider to
 * ScheduleSubModule.Companion.provideInitialState. get resolves the fragment and builds a state on
 * every call, and nothing is cached here.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleSubModule_Companion_ProvideInitialStateFactory implements Factory<ScheduleState> {
  private final Provider<ScheduleFragment> fragmentProvider;

  public ScheduleSubModule_Companion_ProvideInitialStateFactory(
      Provider<ScheduleFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ScheduleState get() {
    return provideInitialState(fragmentProvider.get());
  }

  public static ScheduleSubModule_Companion_ProvideInitialStateFactory create(
      Provider<ScheduleFragment> fragmentProvider) {
    return new ScheduleSubModule_Companion_ProvideInitialStateFactory(fragmentProvider);
  }

  public static ScheduleState provideInitialState(ScheduleFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this binding never delivers null.
    return Preconditions.checkNotNullFromProvides(ScheduleSubModule.Companion.provideInitialState(fragment));
  }
}
