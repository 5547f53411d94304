/*
 * Makes ViewAttachmentDialogFragment injectable by registering its subcomponent Factory in the
 * Android injector map under the fragment's class. The subcomponent installs ViewAttachmentModule,
 * whose bindings can use the fragment instance handed to the Factory.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_ViewAttachmentFragment {
  private AlertDetailInfoSubModule_ViewAttachmentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ViewAttachmentDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewAttachmentDialogFragmentSubcomponent.Factory builder);

  /**
   * If this module is left out of the enclosing component, the class key has no entry and
   * injecting the dialog fragment fails at runtime.
   */
  @Subcomponent(
      modules = ViewAttachmentModule.class
  )
  public interface ViewAttachmentDialogFragmentSubcomponent
      extends AndroidInjector<ViewAttachmentDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewAttachmentDialogFragment> {}
  }
}
