/*
 * Tells Dagger how to inject ReadOnlyActivity. It declares an activity-scoped subcomponent and
 * binds its factory into the injector map under ReadOnlyActivity.class.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_ReadOnlyActivity.ReadOnlyActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_ReadOnlyActivity {
  private AuthenticatedActivityModule_ReadOnlyActivity() {}

  /**
   * Registers the factory under ReadOnlyActivity.class, a key that must stay unique in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(ReadOnlyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReadOnlyActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ReadOnlyActivitySubcomponent extends AndroidInjector<ReadOnlyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReadOnlyActivity> {}
  }
}
