/*
 * Registers a subcomponent factory for SwitchAccountDialogFragment, keyed by class, in the map
 * that dagger.android reads. When a fragment of that class is injected, the lookup finds this
 * factory. The factory builds a subcomponent, and the subcomponent injects the fragment's members.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.class
)
public abstract class SwitchAccountModule_SwitchAccountDialogFragment {
  /**
   * The private constructor stops anyone from creating or subclassing this class, so it only
   * carries binding declarations.
   */
  private SwitchAccountModule_SwitchAccountDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SwitchAccountDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SwitchAccountDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SwitchAccountDialogFragmentSubcomponent extends AndroidInjector<SwitchAccountDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SwitchAccountDialogFragment> {
    }
  }
}
