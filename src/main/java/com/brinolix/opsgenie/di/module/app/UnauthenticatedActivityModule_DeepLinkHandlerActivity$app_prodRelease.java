/*
 * Registers DeepLinkHandlerActivity with Dagger Android injection: bindAndroidInjectorFactory puts
 * the ActivityScope subcomponent's factory into the class-keyed injector map. A new subcomponent
 * is built for each injected activity, and its scoped objects belong to that instance.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.ActivityScope;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.class
)
public abstract class UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations and abstract bindings.
   */
  private UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeepLinkHandlerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkHandlerActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface DeepLinkHandlerActivitySubcomponent extends AndroidInjector<DeepLinkHandlerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkHandlerActivity> {}
  }
}
