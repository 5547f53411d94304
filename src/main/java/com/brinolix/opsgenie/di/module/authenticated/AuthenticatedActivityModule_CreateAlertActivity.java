/*
 * Tells Dagger how to inject CreateAlertActivity. The module declares an activity-scoped
 * subcomponent built from CreateAlertActivityModule. It also binds that subcomponent's factory
 * into the injector map under the activity's class, so a lookup for CreateAlertActivity creates
 * this subcomponent and injects the activity through it.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_CreateAlertActivity {
  private AuthenticatedActivityModule_CreateAlertActivity() {}

  /**
   * Adds the subcomponent factory to the map under CreateAlertActivity.class. If a second binding
   * used the same key, Dagger would reject the graph as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAlertActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateAlertActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = CreateAlertActivityModule.class
  )
  public interface CreateAlertActivitySubcomponent extends AndroidInjector<CreateAlertActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAlertActivity> {}
  }
}
