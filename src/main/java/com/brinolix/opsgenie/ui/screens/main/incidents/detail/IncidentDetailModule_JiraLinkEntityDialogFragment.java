/*
 * Registers injection for JiraLinkEntityFragment. A subcomponent using JiraLinkEntityModule is
 * placed in the AndroidInjector.Factory map under that fragment's class. A dispatching injector
 * finds it by the fragment's class and injects the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.class)
public abstract class IncidentDetailModule_JiraLinkEntityDialogFragment {
  private IncidentDetailModule_JiraLinkEntityDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JiraLinkEntityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JiraLinkEntityFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {JiraLinkEntityModule.class})
  public interface JiraLinkEntityFragmentSubcomponent
      extends AndroidInjector<JiraLinkEntityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraLinkEntityFragment> {}
  }
}
