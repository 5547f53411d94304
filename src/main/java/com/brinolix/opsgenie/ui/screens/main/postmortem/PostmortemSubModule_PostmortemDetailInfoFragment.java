/*
 * Registers a Dagger subcomponent for PostmortemDetailInfoFragment. The subcomponent's factory
 * goes into the AndroidInjector.Factory map keyed by that fragment class, and
 * PostmortemDetailInfoModule supplies the subcomponent's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.class
)
public abstract class PostmortemSubModule_PostmortemDetailInfoFragment {
  private PostmortemSubModule_PostmortemDetailInfoFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostmortemDetailInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostmortemDetailInfoFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent carries no scope annotation, so every request for an unscoped binding from
   * PostmortemDetailInfoModule creates a new object.
   */
  @Subcomponent(
      modules = PostmortemDetailInfoModule.class
  )
  public interface PostmortemDetailInfoFragmentSubcomponent extends AndroidInjector<PostmortemDetailInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostmortemDetailInfoFragment> {
    }
  }
}
