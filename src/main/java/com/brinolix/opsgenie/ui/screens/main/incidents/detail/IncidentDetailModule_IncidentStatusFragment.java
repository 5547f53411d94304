/*
 * Registers injection for IncidentStatusFragment. A subcomponent with IncidentStatusModule is
 * bound into the AndroidInjector.Factory map under the fragment's class. A dispatching injector
 * can then create the subcomponent and inject the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentStatusFragment {
  private IncidentDetailModule_IncidentStatusFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentStatusFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentStatusFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {IncidentStatusModule.class})
  public interface IncidentStatusFragmentSubcomponent
      extends AndroidInjector<IncidentStatusFragment> {
    // @Subcomponent.Factory makes create(instance) the way to build this subcomponent;
    // AndroidInjector.Factory declares that method with the fragment as a @BindsInstance argument.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentStatusFragment> {}
  }
}
