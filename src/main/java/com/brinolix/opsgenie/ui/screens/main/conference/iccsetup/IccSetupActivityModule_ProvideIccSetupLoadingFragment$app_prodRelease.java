/*
 * Lets IccSetupLoadingFragment be injected automatically. Its subcomponent factory is bound into
 * the multibound map under the fragment's class. A DispatchingAndroidInjector finds the factory
 * there at injection time and creates a fragment-scoped subcomponent.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.IccSetupLoadingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which can be used for DI setup of target fragment receiving automatic injection.
 */
@dagger.Module(subcomponents =
    IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease.IccSetupLoadingFragmentSubcomponent.class)
public abstract class IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease {
  /**
   * The private constructor keeps the module from being instantiated. Only its annotations and its
   * abstract binding are used.
   */
  private IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(IccSetupLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IccSetupLoadingFragmentSubcomponent.Factory builder);

  /**
   * Contains target fragment class
   */
  @FragmentScope
  @Subcomponent
  public interface IccSetupLoadingFragmentSubcomponent extends AndroidInjector<IccSetupLoadingFragment> {
    /**
     * Dagger implements this factory. Its create call takes the IccSetupLoadingFragment and
     * returns the injector that fills that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IccSetupLoadingFragment> {}
  }
}
