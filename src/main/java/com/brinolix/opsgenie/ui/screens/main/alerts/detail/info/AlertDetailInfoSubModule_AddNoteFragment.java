/*
 * Wires AddNoteToAlertDialogFragment into Android injection: the subcomponent's Factory is bound
 * into the class-keyed injector map, and the subcomponent installs AddNoteToAlertModule. Bindings
 * from that module are visible only inside this subcomponent, alongside anything inherited from
 * the parent.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_AddNoteFragment {
  private AlertDetailInfoSubModule_AddNoteFragment() {}

  /**
   * Abstract and never called; Dagger reads the signature to enter the Factory under the
   * AddNoteToAlertDialogFragment class key. Two modules binding the same key in one component
   * would cause a duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNoteToAlertDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddNoteToAlertDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AddNoteToAlertModule.class
  )
  public interface AddNoteToAlertDialogFragmentSubcomponent
      extends AndroidInjector<AddNoteToAlertDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddNoteToAlertDialogFragment> {}
  }
}
