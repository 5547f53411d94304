/*
 * Tells Dagger how to inject IccSetupActivity. An activity-scoped subcomponent that uses
 * IccSetupActivityModule is declared, and its factory is placed in the injector map under
 * IccSetupActivity.class. An injection request for that activity looks up the factory and builds
 * the subcomponent.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_IccSetupActivity {
  private AuthenticatedActivityModule_IccSetupActivity() {}

  /**
   * Binds the subcomponent factory into the map. A duplicate key for the same activity class would
   * fail graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(IccSetupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IccSetupActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = IccSetupActivityModule.class
  )
  public interface IccSetupActivitySubcomponent extends AndroidInjector<IccSetupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IccSetupActivity> {}
  }
}
