/*
 * Registers injection for ForwardingsPageFragment by putting its subcomponent factory into a map
 * keyed by the fragment class. Unlike the dialog's subcomponent, this one lists no modules, so the
 * page fragment can only receive bindings inherited from the parent component.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.class
)
public abstract class ForwardingsModule_ForwardingsPageFragment$app_prodRelease {
  private ForwardingsModule_ForwardingsPageFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ForwardingsPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForwardingsPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForwardingsPageFragmentSubcomponent extends AndroidInjector<ForwardingsPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForwardingsPageFragment> {}
  }
}
