/*
 * Registers SelectRecipientDialogFragment, which lives under the forwardings screens, for
 * injection from this incident responders graph. It does this through a subcomponent built with
 * SelectRecipientModule, whose factory is bound into the class-keyed injector map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.class)
public abstract class IncidentRespondersModule_SelectRecipientFragment {
  private IncidentRespondersModule_SelectRecipientFragment() {
  }

  /**
   * Bound under the dialog's class, so a dispatching injector holding this map can match a
   * SelectRecipientDialogFragment instance to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = SelectRecipientModule.class
  )
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {
    }
  }
}
