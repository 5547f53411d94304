/*
 * Wires SplashActivity into dagger-android. The factory of a SplashModule-backed subcomponent is
 * bound into the class-keyed injector map, so injecting a SplashActivity finds this factory and
 * creates a new subcomponent for that activity.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent.class
)
public abstract class UnauthenticatedActivityModule_SplashActivity$app_prodRelease {
  private UnauthenticatedActivityModule_SplashActivity$app_prodRelease() {}

  /**
   * The key is SplashActivity.class, and a second entry under the same class key would be rejected
   * as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = SplashModule.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
