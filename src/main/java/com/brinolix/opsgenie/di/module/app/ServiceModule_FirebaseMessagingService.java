/*
 * Registers an injector for OGFirebaseMessagingService. The @Binds @IntoMap method places the
 * subcomponent's factory into a map keyed by the service class, so Dagger's Android injection can
 * find the right factory when the service is injected. The subcomponent carries ServiceScope, so
 * bindings with that scope live exactly as long as the subcomponent built for that service.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.ServiceScope;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.class
)
public abstract class ServiceModule_FirebaseMessagingService {
  private ServiceModule_FirebaseMessagingService() {}

  @Binds
  @IntoMap
  @ClassKey(OGFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OGFirebaseMessagingServiceSubcomponent.Factory builder);

  @ServiceScope
  @Subcomponent
  public interface OGFirebaseMessagingServiceSubcomponent extends AndroidInjector<OGFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OGFirebaseMessagingService> {}
  }
}
