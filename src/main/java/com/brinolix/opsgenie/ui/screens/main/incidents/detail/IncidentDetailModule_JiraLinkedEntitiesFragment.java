/*
 * Registers injection for JiraLinkedEntitiesFragment. A subcomponent built from
 * JiraLinkedEntitiesModule is put in the class-keyed map of AndroidInjector factories. The
 * fragment can then be injected through a dispatching injector.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.class)
public abstract class IncidentDetailModule_JiraLinkedEntitiesFragment {
  private IncidentDetailModule_JiraLinkedEntitiesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JiraLinkedEntitiesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JiraLinkedEntitiesFragmentSubcomponent.Factory builder);

  /**
   * JiraLinkedEntitiesModule adds the fragment-specific bindings; other dependencies are inherited
   * from the enclosing component.
   */
  @Subcomponent(modules = {JiraLinkedEntitiesModule.class})
  public interface JiraLinkedEntitiesFragmentSubcomponent
      extends AndroidInjector<JiraLinkedEntitiesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraLinkedEntitiesFragment> {}
  }
}
