/*
 * Gives UpdateMessageDialogFragment its own injection subcomponent, which carries
 * UpdateMessageModule. It enters that subcomponent's factory in the class-keyed AndroidInjector
 * factory map used by a DispatchingAndroidInjector.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_UpdateMessageFragment {
  private IncidentDetailInfoSubModule_UpdateMessageFragment() {}

  /**
   * Without this map entry, a request to inject the dialog finds no factory and dagger-android
   * fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateMessageDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateMessageDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          UpdateMessageModule.class
      }
  )
  public interface UpdateMessageDialogFragmentSubcomponent extends AndroidInjector<UpdateMessageDialogFragment> {
    // The Factory's create(instance) builds a fresh subcomponent for each dialog passed to it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateMessageDialogFragment> {}
  }
}
