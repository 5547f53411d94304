/*
 * Tells Dagger how to inject TwilioActivity. An activity-scoped subcomponent built from
 * TwilioActivityModule is declared, and its factory is bound into the injector map under
 * TwilioActivity.class. Each TwilioActivity instance is injected through a fresh subcomponent.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent.class
)
public abstract class AuthenticatedActivityModule_TwilioActivity {
  private AuthenticatedActivityModule_TwilioActivity() {}

  /**
   * Contributes the factory to the map. The TwilioActivity.class key must not be bound twice.
   */
  @Binds
  @IntoMap
  @ClassKey(TwilioActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TwilioActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = TwilioActivityModule.class
  )
  public interface TwilioActivitySubcomponent extends AndroidInjector<TwilioActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TwilioActivity> {}
  }
}
