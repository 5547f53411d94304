/*
 * Registers a Dagger subcomponent for PostmortemSummaryFragment. The factory is added to the
 * AndroidInjector.Factory map under the summary fragment's class, and PostmortemSummaryModule
 * configures the subcomponent.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.class
)
public abstract class PostmortemSubModule_PostmortemSummaryFragment {
  private PostmortemSubModule_PostmortemSummaryFragment() {
  }

  /**
   * Mapping by class key lets Android injection find this factory from the fragment's runtime
   * class. A second entry with the same key would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PostmortemSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostmortemSummaryFragmentSubcomponent.Factory builder);

  /**
   * Without a scope annotation, this subcomponent holds no cached instances of its own, so
   * unscoped summary bindings are recreated on each request.
   */
  @Subcomponent(
      modules = PostmortemSummaryModule.class
  )
  public interface PostmortemSummaryFragmentSubcomponent extends AndroidInjector<PostmortemSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostmortemSummaryFragment> {
    }
  }
}
