/*
 * Registers Dagger Android injection for FileDownloadManagerReceiver. A subcomponent factory goes
 * into the AndroidInjector.Factory map under the receiver's class key. dagger.android uses that
 * entry to create a subcomponent in BroadcastReceiverScope and inject the receiver's fields.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.di.scope.BroadcastReceiverScope;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_FileDownloadManagerReceiver {
  /**
   * The private constructor keeps this binding-only module from being instantiated.
   */
  private BroadcastReceiverModule_FileDownloadManagerReceiver() {
  }

  /**
   * The ClassKey must be the concrete receiver class, because the lookup is done by the class of
   * the object being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(FileDownloadManagerReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileDownloadManagerReceiverSubcomponent.Factory builder);

  @BroadcastReceiverScope
  @Subcomponent
  public interface FileDownloadManagerReceiverSubcomponent extends AndroidInjector<FileDownloadManagerReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileDownloadManagerReceiver> {
    }
  }
}
