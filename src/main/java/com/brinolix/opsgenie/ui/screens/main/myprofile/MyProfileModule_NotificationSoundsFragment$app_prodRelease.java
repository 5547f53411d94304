/*
 * Tells dagger.android how to inject NotificationSoundsFragment. A subcomponent that uses
 * NotificationSoundsModule performs the injection, and its factory is stored in a map keyed by the
 * fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.class)
public abstract class MyProfileModule_NotificationSoundsFragment$app_prodRelease {
  private MyProfileModule_NotificationSoundsFragment$app_prodRelease() {}

  /**
   * Adds the factory to the injector map under NotificationSoundsFragment.class, which is how the
   * fragment's injector is chosen when the fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationSoundsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSoundsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = NotificationSoundsModule.class)
  public interface NotificationSoundsFragmentSubcomponent extends AndroidInjector<NotificationSoundsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSoundsFragment> {}
  }
}
