/*
 * Offers a MainActivity as a GeniebarProvider. get reads the activity provider and passes the
 * activity to bindMainActivityAsGeniebarProvider. That method calls the module's companion
 * function and checks its result. create and the constructor only store the provider, so no
 * activity is asked for until get runs.
 */
package com.brinolix.opsgenie.ui.screens.main;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory(
      Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The activity is read from its provider on each call; no result is kept between calls.
    return bindMainActivityAsGeniebarProvider(mainActivityProvider.get());
  }

  public static MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory create(
      Provider<MainActivity> mainActivityProvider) {
    return new MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory(mainActivityProvider);
  }

  public static GeniebarProvider bindMainActivityAsGeniebarProvider(MainActivity mainActivity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null GeniebarProvider.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.Companion.bindMainActivityAsGeniebarProvider(mainActivity));
  }
}
