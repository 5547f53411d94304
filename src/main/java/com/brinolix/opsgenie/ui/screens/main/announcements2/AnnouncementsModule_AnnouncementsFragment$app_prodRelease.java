/*
 * Does the same registration for AnnouncementsFragment. Its subcomponent factory is bound into the
 * AndroidInjector factory map under AnnouncementsFragment.class, and the subcomponent's
 * AndroidInjector performs that fragment's member injection.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.class
)
public abstract class AnnouncementsModule_AnnouncementsFragment$app_prodRelease {

  private AnnouncementsModule_AnnouncementsFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(AnnouncementsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnnouncementsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AnnouncementsFragmentSubcomponent extends AndroidInjector<AnnouncementsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnnouncementsFragment> {}
  }
}
