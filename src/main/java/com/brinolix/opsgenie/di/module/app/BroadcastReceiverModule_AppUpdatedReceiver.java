/*
 * Registers Dagger Android injection for AppUpdatedReceiver. A subcomponent factory is placed into
 * the multibound map of AndroidInjector.Factory under the receiver's class key, and dagger.android
 * looks up that map entry to build a receiver-scoped subcomponent and inject the receiver.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.BroadcastReceiverScope;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_AppUpdatedReceiver {
  /**
   * The private constructor stops the module from being instantiated, because it only declares
   * bindings.
   */
  private BroadcastReceiverModule_AppUpdatedReceiver() {
  }

  /**
   * Two bindings with the same class key in this map would collide, so each receiver class needs
   * exactly one such entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AppUpdatedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppUpdatedReceiverSubcomponent.Factory builder);

  @BroadcastReceiverScope
  @Subcomponent
  public interface AppUpdatedReceiverSubcomponent extends AndroidInjector<AppUpdatedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUpdatedReceiver> {
    }
  }
}
