/*
 * Contributes JiraLinkedTicketsListFragment to dagger.android injection by installing a
 * subcomponent for it and binding that subcomponent's Factory into the class-keyed map of
 * AndroidInjector.Factory entries.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.class
)
public abstract class JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment {
  private JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JiraLinkedTicketsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JiraLinkedTicketsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface JiraLinkedTicketsListFragmentSubcomponent extends AndroidInjector<JiraLinkedTicketsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraLinkedTicketsListFragment> {}
  }
}
