/*
 * Registers a Dagger subcomponent for PostmortemFragment. bindAndroidInjectorFactory puts the
 * subcomponent's factory into the AndroidInjector.Factory map under the PostmortemFragment class
 * key. An injection request for that fragment then builds a PostmortemScope subcomponent
 * configured by PostmortemSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.class
)
public abstract class PostmortemModule_PostmortemFragment {
  private PostmortemModule_PostmortemFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostmortemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostmortemFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = PostmortemSubModule.class
  )
  @PostmortemScope
  public interface PostmortemFragmentSubcomponent extends AndroidInjector<PostmortemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostmortemFragment> {
    }
  }
}
