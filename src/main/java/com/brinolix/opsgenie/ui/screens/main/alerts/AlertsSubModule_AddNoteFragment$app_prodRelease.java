/*
 * Adds AddNoteToAlertDialogFragment to the class-keyed injector map. When that dialog is injected,
 * the bound factory builds a subcomponent whose extra bindings come from AddNoteToAlertModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.class
    }
)
public abstract class AlertsSubModule_AddNoteFragment$app_prodRelease {
  private AlertsSubModule_AddNoteFragment$app_prodRelease() {
  }

  // @Binds makes the subcomponent's Factory itself the map value, widened to the wildcard
  // AndroidInjector.Factory type the map requires, with no wrapper object.
  @Binds
  @IntoMap
  @ClassKey(AddNoteToAlertDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddNoteToAlertDialogFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = AddNoteToAlertModule.class
  )
  public interface AddNoteToAlertDialogFragmentSubcomponent extends AndroidInjector<AddNoteToAlertDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddNoteToAlertDialogFragment> {
    }
  }
}
