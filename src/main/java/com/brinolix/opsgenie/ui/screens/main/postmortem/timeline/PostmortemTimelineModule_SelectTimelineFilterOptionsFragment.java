/*
 * Registers a dagger.android injector for SelectTimelineFilterOptionsFragment. The module declares
 * a subcomponent, and its Factory is bound into a map keyed by that fragment's class. This lets a
 * DispatchingAndroidInjector built from the map create the subcomponent and inject the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.class
)
public abstract class PostmortemTimelineModule_SelectTimelineFilterOptionsFragment {
  /**
   * The class is abstract with a private constructor, so it only carries declarations and cannot
   * be instantiated.
   */
  private PostmortemTimelineModule_SelectTimelineFilterOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectTimelineFilterOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectTimelineFilterOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectTimelineFilterOptionsFragmentSubcomponent extends AndroidInjector<SelectTimelineFilterOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectTimelineFilterOptionsFragment> {}
  }
}
