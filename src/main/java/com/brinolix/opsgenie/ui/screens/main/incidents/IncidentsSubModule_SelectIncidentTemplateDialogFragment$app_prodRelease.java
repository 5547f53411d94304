/*
 * Registers SelectIncidentTemplateDialogFragment, which lives in this same package, for Android
 * injection by binding its subcomponent factory into the class-keyed AndroidInjector factory map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent.class
)
public abstract class IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease {
  private IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SelectIncidentTemplateDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectIncidentTemplateDialogFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the dialog draws only on bindings available from its parent
   * components.
   */
  @Subcomponent
  public interface SelectIncidentTemplateDialogFragmentSubcomponent extends AndroidInjector<SelectIncidentTemplateDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectIncidentTemplateDialogFragment> {}
  }
}
