/*
 * Declares a Dagger subcomponent for the Jira search fragment, configured by
 * JiraSearchEntityModule, and registers its factory in a map keyed by the fragment class. A
 * dispatching Android injector can look up that key to build the subcomponent and inject a
 * JiraSearchEntityFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent.class)
public abstract class JiraLinkEntityModule_JiraSearchEntityFragment {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private JiraLinkEntityModule_JiraSearchEntityFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JiraSearchEntityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JiraSearchEntityFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = JiraSearchEntityModule.class)
  public interface JiraSearchEntityFragmentSubcomponent extends AndroidInjector<JiraSearchEntityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraSearchEntityFragment> {}
  }
}
