/*
 * Ties MainActivity into dagger.android injection. The module declares an activity-scoped
 * subcomponent built from MainActivityModule, and puts that subcomponent's factory into the
 * injector-factory map under the MainActivity class key, where the injector lookup finds it.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_MainActivity {
  private AuthenticatedActivityModule_MainActivity() {}

  /**
   * Keys in this map must be unique across the graph, so a second binding keyed by
   * MainActivity.class fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
