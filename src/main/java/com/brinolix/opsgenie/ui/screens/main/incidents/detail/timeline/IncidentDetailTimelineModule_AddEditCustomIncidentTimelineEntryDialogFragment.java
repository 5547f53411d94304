/*
 * Registers the factory of a subcomponent that injects
 * AddEditCustomIncidentTimelineEntryDialogFragment, using the bindings of
 * AddEditCustomIncidentTimelineEntryModule. The entry is keyed by that fragment's class. A
 * DispatchingAndroidInjector built from the resulting map looks up the factory by the instance's
 * class, creates the subcomponent and injects the instance.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it only carries binding
   * declarations for Dagger.
   */
  private IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddEditCustomIncidentTimelineEntryDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AddEditCustomIncidentTimelineEntryModule.class
  )
  public interface AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent extends AndroidInjector<AddEditCustomIncidentTimelineEntryDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddEditCustomIncidentTimelineEntryDialogFragment> {
    }
  }
}
