/*
 * Registers Dagger Android injection for NotificationDismissReceiver. Its subcomponent factory is
 * bound into the AndroidInjector.Factory map under the receiver's class, and dagger.android uses
 * that entry to create a BroadcastReceiverScope subcomponent and inject the receiver.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.BroadcastReceiverScope;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_NotificationDismissReceiver {
  /**
   * The private constructor keeps this binding-only module from being instantiated.
   */
  private BroadcastReceiverModule_NotificationDismissReceiver() {
  }

  /**
   * A missing entry here would leave the receiver with no injector for its class, so its injection
   * would fail at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationDismissReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationDismissReceiverSubcomponent.Factory builder);

  @BroadcastReceiverScope
  @Subcomponent
  public interface NotificationDismissReceiverSubcomponent extends AndroidInjector<NotificationDismissReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationDismissReceiver> {
    }
  }
}
