/*
 * Tells dagger.android how to inject NotificationRulesFragment. A subcomponent that uses
 * NotificationRulesModule performs the injection, and its factory is stored in a map keyed by the
 * fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.class)
public abstract class MyProfileModule_NotificationRulesFragment$app_prodRelease {
  private MyProfileModule_NotificationRulesFragment$app_prodRelease() {}

  /**
   * Adds the factory to the injector map under NotificationRulesFragment.class, which is how the
   * fragment's injector is chosen when the fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationRulesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationRulesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = NotificationRulesModule.class)
  public interface NotificationRulesFragmentSubcomponent extends AndroidInjector<NotificationRulesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationRulesFragment> {}
  }
}
