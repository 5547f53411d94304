/*
 * Supplies a GeniebarProvider by handing the ViewAttachmentDialogFragment from its provider to
 * ViewAttachmentModule.Companion.bindFragmentAsGeniebarProvider. get() fetches the fragment on
 * each call and goes through the static method, which callers holding a fragment can also use
 * directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<ViewAttachmentDialogFragment> fragmentProvider;

  public ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<ViewAttachmentDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<ViewAttachmentDialogFragment> fragmentProvider) {
    return new ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      ViewAttachmentDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no null GeniebarProvider leaves this factory.
    return Preconditions.checkNotNullFromProvides(ViewAttachmentModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
