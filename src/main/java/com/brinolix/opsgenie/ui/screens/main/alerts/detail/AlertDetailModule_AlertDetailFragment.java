/*
 * Registers, under the AlertDetailFragment class key, the factory of a subcomponent that injects
 * AlertDetailFragment, so a map-based Android injector can look it up by the fragment's class. The
 * subcomponent carries AlertDetailScope and takes its bindings from AlertDetailSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.class)
public abstract class AlertDetailModule_AlertDetailFragment {
  private AlertDetailModule_AlertDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings in AlertDetailSubModule are shared within one subcomponent instance, meaning
   * within one injected fragment.
   */
  @Subcomponent(modules = AlertDetailSubModule.class)
  @AlertDetailScope
  public interface AlertDetailFragmentSubcomponent extends AndroidInjector<AlertDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailFragment> {}
  }
}
