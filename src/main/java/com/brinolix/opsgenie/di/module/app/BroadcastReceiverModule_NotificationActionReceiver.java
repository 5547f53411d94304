/*
 * Registers Dagger Android injection for NotificationActionReceiver. The @Binds entry places the
 * subcomponent factory into the AndroidInjector.Factory map, keyed by the receiver class.
 * dagger.android finds it there when the receiver asks to be injected and builds a
 * BroadcastReceiverScope subcomponent for it.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.BroadcastReceiverScope;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_NotificationActionReceiver {
  /**
   * The private constructor blocks instantiation. The class exists only to carry binding
   * declarations.
   */
  private BroadcastReceiverModule_NotificationActionReceiver() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationActionReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionReceiverSubcomponent.Factory builder);

  /**
   * Bindings marked BroadcastReceiverScope in this subcomponent are shared only within one
   * injection of the receiver.
   */
  @BroadcastReceiverScope
  @Subcomponent
  public interface NotificationActionReceiverSubcomponent extends AndroidInjector<NotificationActionReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationActionReceiver> {
    }
  }
}
