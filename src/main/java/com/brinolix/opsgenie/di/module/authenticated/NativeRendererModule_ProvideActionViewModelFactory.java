/*
 * Produces an ActionViewModel by taking the Application from its provider and passing it to the
 * module's provideActionViewModel, failing fast if that returns null.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.editor.service.ActionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeRendererModule_ProvideActionViewModelFactory implements Factory<ActionViewModel> {
  private final NativeRendererModule module;

  private final Provider<Application> applicationProvider;

  public NativeRendererModule_ProvideActionViewModelFactory(NativeRendererModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActionViewModel get() {
    // The Application is requested anew on each get(); whether the same instance comes back
    // depends on how that provider is bound.
    return provideActionViewModel(module, applicationProvider.get());
  }

  public static NativeRendererModule_ProvideActionViewModelFactory create(
      NativeRendererModule module, Provider<Application> applicationProvider) {
    return new NativeRendererModule_ProvideActionViewModelFactory(module, applicationProvider);
  }

  /**
   * Code that already holds an Application can call this static method directly and skip the
   * provider lookup; the null check still applies.
   */
  public static ActionViewModel provideActionViewModel(NativeRendererModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionViewModel(application));
  }
}
