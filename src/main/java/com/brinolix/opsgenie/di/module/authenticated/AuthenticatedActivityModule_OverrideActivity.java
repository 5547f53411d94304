/*
 * Tells Dagger how to inject OverrideActivity. An activity-scoped subcomponent built from
 * OverrideActivityModule is declared, and its factory is registered in the injector map under
 * OverrideActivity.class. Each injected activity instance therefore gets its own subcomponent.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_OverrideActivity {
  private AuthenticatedActivityModule_OverrideActivity() {}

  /**
   * Map contribution for OverrideActivity.class. A second contribution under this key would make
   * Dagger report a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(OverrideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OverrideActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = OverrideActivityModule.class
  )
  public interface OverrideActivitySubcomponent extends AndroidInjector<OverrideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OverrideActivity> {}
  }
}
