/*
 * Tells Dagger how to inject CreateIncidentActivity. An activity-scoped subcomponent built from
 * CreateIncidentActivityModule is declared here, and its factory is bound into the injector map
 * under the activity's class. Injecting a CreateIncidentActivity therefore creates a fresh
 * subcomponent for it.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_CreateIncidentActivity {
  private AuthenticatedActivityModule_CreateIncidentActivity() {}

  /**
   * Map entry keyed by CreateIncidentActivity.class. The key must be unique across all modules
   * that contribute to the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateIncidentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIncidentActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = CreateIncidentActivityModule.class
  )
  public interface CreateIncidentActivitySubcomponent extends AndroidInjector<CreateIncidentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateIncidentActivity> {}
  }
}
