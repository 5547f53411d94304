/*
 * Registers ResponderSelectFragment with dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the AndroidInjector factory map under the fragment's
 * class key. This lets a DispatchingAndroidInjector find the right injector when the fragment asks
 * to be injected.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.ResponderSelectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CreateIncidentActivityModule_ResponderSelectFragment.ResponderSelectFragmentSubcomponent.class
)
public abstract class CreateIncidentActivityModule_ResponderSelectFragment {
  private CreateIncidentActivityModule_ResponderSelectFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ResponderSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResponderSelectFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ResponderSelectFragmentSubcomponent extends AndroidInjector<ResponderSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResponderSelectFragment> {}
  }
}
