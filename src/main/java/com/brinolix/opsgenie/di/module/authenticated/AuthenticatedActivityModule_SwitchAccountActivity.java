/*
 * Tells Dagger how to inject SwitchAccountActivity. An activity-scoped subcomponent built from
 * SwitchAccountModule is declared, and its factory is bound into the injector map under
 * SwitchAccountActivity.class. Injecting the activity looks up that entry and creates a
 * subcomponent for the instance.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_SwitchAccountActivity {
  private AuthenticatedActivityModule_SwitchAccountActivity() {}

  /**
   * Map entry keyed by SwitchAccountActivity.class. Dagger rejects a duplicate entry under the
   * same key.
   */
  @Binds
  @IntoMap
  @ClassKey(SwitchAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SwitchAccountActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = SwitchAccountModule.class
  )
  public interface SwitchAccountActivitySubcomponent extends AndroidInjector<SwitchAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SwitchAccountActivity> {}
  }
}
