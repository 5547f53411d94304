/*
 * Registers a Dagger subcomponent for PostmortemAttachmentFragment. Its factory is bound into the
 * AndroidInjector.Factory map under the fragment's class key, and the subcomponent takes its
 * bindings from PostmortemAttachmentModule.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.class
)
public abstract class PostmortemSubModule_PostmortemAttachmentFragment {
  private PostmortemSubModule_PostmortemAttachmentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostmortemAttachmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostmortemAttachmentFragmentSubcomponent.Factory builder);

  /**
   * No scope annotation is declared here, so unscoped bindings from PostmortemAttachmentModule are
   * built fresh each time they are requested.
   */
  @Subcomponent(
      modules = PostmortemAttachmentModule.class
  )
  public interface PostmortemAttachmentFragmentSubcomponent extends AndroidInjector<PostmortemAttachmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostmortemAttachmentFragment> {
    }
  }
}
