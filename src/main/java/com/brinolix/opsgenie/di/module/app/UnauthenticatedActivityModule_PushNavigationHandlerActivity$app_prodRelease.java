/*
 * Registers PushNavigationHandlerActivity for Dagger Android injection by binding its subcomponent
 * factory into the map keyed by the activity's class. An injection request for that activity looks
 * up this key and builds a new ActivityScope subcomponent whose scoped objects belong to that
 * instance.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.class
)
public abstract class UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease {
  private UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease() {}

  /**
   * The map key is the exact class, so a subclass of PushNavigationHandlerActivity would need its
   * own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PushNavigationHandlerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushNavigationHandlerActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface PushNavigationHandlerActivitySubcomponent extends AndroidInjector<PushNavigationHandlerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNavigationHandlerActivity> {}
  }
}
