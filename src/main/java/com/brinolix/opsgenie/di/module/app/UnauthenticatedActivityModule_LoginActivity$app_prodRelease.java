/*
 * Wires LoginActivity into dagger-android. The factory of a LoginModule-backed subcomponent is
 * bound into the class-keyed injector map. Injecting a LoginActivity looks up this factory and
 * builds a fresh subcomponent for that activity.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.class
)
public abstract class UnauthenticatedActivityModule_LoginActivity$app_prodRelease {
  private UnauthenticatedActivityModule_LoginActivity$app_prodRelease() {}

  /**
   * The key is LoginActivity.class, so a second binding with the same key in this map would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = LoginModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
