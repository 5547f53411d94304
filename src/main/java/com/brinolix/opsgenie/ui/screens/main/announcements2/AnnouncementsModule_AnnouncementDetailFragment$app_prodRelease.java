/*
 * Registers a Dagger subcomponent that injects AnnouncementDetailFragment. The binding puts the
 * subcomponent's factory into the multibound map of AndroidInjector factories under the fragment's
 * class key, so dagger-android can look up the injector by the fragment's class.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2;

import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.class
)
public abstract class AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease {

  /**
   * The private constructor blocks instantiation; the class is read only for its annotations and
   * its abstract binding.
   */
  private AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(AnnouncementDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnnouncementDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AnnouncementDetailFragmentSubcomponent extends AndroidInjector<AnnouncementDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnnouncementDetailFragment> {}
  }
}
