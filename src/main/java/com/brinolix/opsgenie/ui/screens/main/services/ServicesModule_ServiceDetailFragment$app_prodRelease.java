/*
 * Declares a subcomponent that injects ServiceDetailFragment and uses ServiceDetailModule for its
 * bindings. It also contributes that subcomponent's factory to a map keyed by the fragment class,
 * where dagger.android's AndroidInjector lookup finds it.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent.class
)
public abstract class ServicesModule_ServiceDetailFragment$app_prodRelease {
  /**
   * The private constructor keeps the abstract module from being instantiated; only its
   * annotations and abstract binding are used.
   */
  private ServicesModule_ServiceDetailFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(ServiceDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ServiceDetailModule.class
  )
  public interface ServiceDetailFragmentSubcomponent extends AndroidInjector<ServiceDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceDetailFragment> {
    }
  }
}
