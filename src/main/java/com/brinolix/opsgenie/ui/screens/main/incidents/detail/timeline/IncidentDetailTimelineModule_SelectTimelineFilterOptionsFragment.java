/*
 * Registers the factory of a subcomponent that injects SelectTimelineFilterOptionsFragment, keyed
 * by that fragment's class. A DispatchingAndroidInjector that holds this map entry can then inject
 * such a fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.class
)
public abstract class IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment {
  private IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectTimelineFilterOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectTimelineFilterOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectTimelineFilterOptionsFragmentSubcomponent extends AndroidInjector<SelectTimelineFilterOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectTimelineFilterOptionsFragment> {
    }
  }
}
