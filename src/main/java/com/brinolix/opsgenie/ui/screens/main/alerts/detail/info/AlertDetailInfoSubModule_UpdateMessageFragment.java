/*
 * Binds the UpdateMessageDialogFragment subcomponent Factory into the class-keyed injector map and
 * installs UpdateMessageModule inside that subcomponent. The dialog's dependencies are therefore
 * resolved from UpdateMessageModule plus the parent component's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_UpdateMessageFragment {
  private AlertDetailInfoSubModule_UpdateMessageFragment() {}

  /**
   * Abstract with no body; only the signature matters, and it maps the UpdateMessageDialogFragment
   * class key to the Factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateMessageDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateMessageDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = UpdateMessageModule.class
  )
  public interface UpdateMessageDialogFragmentSubcomponent
      extends AndroidInjector<UpdateMessageDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateMessageDialogFragment> {}
  }
}
