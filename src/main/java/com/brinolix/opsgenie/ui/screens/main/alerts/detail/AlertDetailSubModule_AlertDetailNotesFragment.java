/*
 * Adds AlertDetailNotesFragment to the class-keyed map of Android injector factories. Any
 * component that installs this module can then inject that child fragment through a subcomponent
 * built from AlertDetailNotesModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.class)
public abstract class AlertDetailSubModule_AlertDetailNotesFragment {
  private AlertDetailSubModule_AlertDetailNotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDetailNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailNotesFragmentSubcomponent.Factory builder);

  /**
   * No scope annotation is present, so bindings here are created per request unless
   * AlertDetailNotesModule scopes them. Parent bindings stay visible to the notes fragment.
   */
  @Subcomponent(modules = AlertDetailNotesModule.class)
  public interface AlertDetailNotesFragmentSubcomponent extends AndroidInjector<AlertDetailNotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailNotesFragment> {}
  }
}
