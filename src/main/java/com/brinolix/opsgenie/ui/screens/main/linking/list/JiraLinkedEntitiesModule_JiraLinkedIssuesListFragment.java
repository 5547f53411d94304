/*
 * Registers JiraLinkedIssuesListFragment with dagger.android. The module declares a subcomponent
 * for that fragment and adds the subcomponent's factory to a map of AndroidInjector.Factory keyed
 * by fragment class, which is where a DispatchingAndroidInjector looks when injecting such a
 * fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.class
)
public abstract class JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment {
  /**
   * The private constructor and the abstract class keep the module from being instantiated; Dagger
   * reads only its annotations.
   */
  private JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JiraLinkedIssuesListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JiraLinkedIssuesListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface JiraLinkedIssuesListFragmentSubcomponent extends AndroidInjector<JiraLinkedIssuesListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraLinkedIssuesListFragment> {}
  }
}
