/*
 * Registers AddNoteToAlertDialogFragment with dagger-android. The @Binds method puts the
 * subcomponent's Factory into the class-keyed injector map. The subcomponent then builds each
 * dialog's graph from AddNoteToAlertModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes;

import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.class)
public abstract class AlertDetailNotesSubModule_AddNoteFragment {
  /**
   * The class holds only abstract binding declarations, so it is never instantiated.
   */
  private AlertDetailNotesSubModule_AddNoteFragment() {}

  /**
   * The key must be the exact class being injected; a subclass of the dialog finds no entry in the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNoteToAlertDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNoteToAlertDialogFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent, it can reach bindings of whichever component installs this module.
   */
  @Subcomponent(modules = AddNoteToAlertModule.class)
  public interface AddNoteToAlertDialogFragmentSubcomponent extends AndroidInjector<AddNoteToAlertDialogFragment> {
    /**
     * The map value dagger-android calls to create one subcomponent per dialog instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddNoteToAlertDialogFragment> {}
  }
}
