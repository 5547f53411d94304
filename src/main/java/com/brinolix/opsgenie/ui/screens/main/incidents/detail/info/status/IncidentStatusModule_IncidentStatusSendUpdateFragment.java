/*
 * Registers a Dagger subcomponent built from IncidentStatusSendUpdateModule that injects
 * IncidentStatusSendUpdateFragment. Its Factory is put into the class-keyed map of injector
 * factories, so a DispatchingAndroidInjector can look it up by the fragment's class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.class)
public abstract class IncidentStatusModule_IncidentStatusSendUpdateFragment {
  private IncidentStatusModule_IncidentStatusSendUpdateFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IncidentStatusSendUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentStatusSendUpdateFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = IncidentStatusSendUpdateModule.class)
  public interface IncidentStatusSendUpdateFragmentSubcomponent extends AndroidInjector<IncidentStatusSendUpdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentStatusSendUpdateFragment> {
    }
  }
}
