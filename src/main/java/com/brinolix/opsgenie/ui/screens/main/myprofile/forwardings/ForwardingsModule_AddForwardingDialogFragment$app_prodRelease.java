/*
 * Registers how AddForwardingDialogFragment gets injected, through a subcomponent built with
 * AddForwardingModule's bindings. The subcomponent's factory is bound into a map keyed by the
 * fragment class, so a dispatching injector can find it by class. The class is abstract with a
 * private constructor, so it only carries declarations for Dagger and is never instantiated.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent.class
)
public abstract class ForwardingsModule_AddForwardingDialogFragment$app_prodRelease {
  private ForwardingsModule_AddForwardingDialogFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AddForwardingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddForwardingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AddForwardingModule.class
  )
  public interface AddForwardingDialogFragmentSubcomponent extends AndroidInjector<AddForwardingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddForwardingDialogFragment> {}
  }
}
