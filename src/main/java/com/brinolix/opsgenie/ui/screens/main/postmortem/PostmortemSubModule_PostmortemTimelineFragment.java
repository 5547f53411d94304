/*
 * Registers a Dagger subcomponent for PostmortemTimelineFragment. Its factory is bound into the
 * AndroidInjector.Factory map keyed by the timeline fragment class, and PostmortemTimelineModule
 * provides the subcomponent's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.class
)
public abstract class PostmortemSubModule_PostmortemTimelineFragment {
  private PostmortemSubModule_PostmortemTimelineFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostmortemTimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostmortemTimelineFragmentSubcomponent.Factory builder);

  /**
   * No scope is declared on this subcomponent, so unscoped bindings from PostmortemTimelineModule
   * are created anew whenever they are requested.
   */
  @Subcomponent(
      modules = PostmortemTimelineModule.class
  )
  public interface PostmortemTimelineFragmentSubcomponent extends AndroidInjector<PostmortemTimelineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostmortemTimelineFragment> {
    }
  }
}
