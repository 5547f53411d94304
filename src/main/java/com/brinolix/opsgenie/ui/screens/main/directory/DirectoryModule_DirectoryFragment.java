/*
 * Registers DirectoryFragment with dagger.android. The map binding keys the subcomponent's factory
 * by the fragment class, so an injector lookup for DirectoryFragment creates a
 * DirectoryFragmentSubcomponent with DirectorySubModule's bindings, and that subcomponent injects
 * the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.directory;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.class
)
public abstract class DirectoryModule_DirectoryFragment {
  /**
   * The class only carries annotations and is never instantiated.
   */
  private DirectoryModule_DirectoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DirectoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectoryFragmentSubcomponent.Factory builder);

  /**
   * The factory's create call receives the fragment instance, so each injection request gets its
   * own subcomponent bound to that fragment.
   */
  @Subcomponent(
      modules = DirectorySubModule.class
  )
  public interface DirectoryFragmentSubcomponent extends AndroidInjector<DirectoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectoryFragment> {}
  }
}
