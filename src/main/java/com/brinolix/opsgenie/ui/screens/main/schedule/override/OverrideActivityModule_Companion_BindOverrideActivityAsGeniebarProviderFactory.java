/*
 * Binds GeniebarProvider by passing the OverrideActivity from its provider to
 * OverrideActivityModule.Companion.bindOverrideActivityAsGeniebarProvider. Whatever that method
 * returns is what every consumer of this binding receives, and each get call resolves the activity
 * again.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<OverrideActivity> overrideActivityProvider;

  public OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory(
      Provider<OverrideActivity> overrideActivityProvider) {
    this.overrideActivityProvider = overrideActivityProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindOverrideActivityAsGeniebarProvider(overrideActivityProvider.get());
  }

  public static OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory create(
      Provider<OverrideActivity> overrideActivityProvider) {
    return new OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory(overrideActivityProvider);
  }

  public static GeniebarProvider bindOverrideActivityAsGeniebarProvider(
      OverrideActivity overrideActivity) {
    // A null from the module method is rejected here with a NullPointerException, so this binding
    // can never deliver null to a consumer that needs a GeniebarProvider.
    return Preconditions.checkNotNullFromProvides(OverrideActivityModule.Companion.bindOverrideActivityAsGeniebarProvider(overrideActivity));
  }
}
