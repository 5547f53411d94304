/*
 * Registers CallSetupSelectFragment for Android injection. The binding puts this subcomponent's
 * factory into a map keyed by the fragment class. A DispatchingAndroidInjector looks up that key,
 * creates a fragment-scoped subcomponent and injects the fragment through it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which can be used for DI setup of target fragment receiving automatic injection.
 */
@dagger.Module(subcomponents =
    IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent.class)
public abstract class IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease {
  private IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CallSetupSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallSetupSelectFragmentSubcomponent.Factory builder);

  /**
   * Contains target fragment class
   */
  @FragmentScope
  @Subcomponent
  public interface CallSetupSelectFragmentSubcomponent extends AndroidInjector<CallSetupSelectFragment> {
    /**
     * Dagger supplies the implementation of this factory. Its create call receives the
     * CallSetupSelectFragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallSetupSelectFragment> {}
  }
}
