/*
 * Builds SavedStateViewModelFactory objects from three providers: a map from ViewModel class to
 * assisted factory, the saved-state registry owner and a default-arguments Bundle. get() resolves
 * all three at call time and passes them to newInstance, which only calls the constructor. create
 * wraps the providers without resolving any of them.
 */
package com.brinolix.opsgenie.di.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SavedStateViewModelFactory_Factory implements Factory<SavedStateViewModelFactory> {
  /**
   * Keys are ViewModel classes and each value is the assisted factory bound for that class; the
   * whole map goes to the constructor as one argument.
   */
  private final Provider<Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>> viewModelMapProvider;

  private final Provider<SavedStateRegistryOwner> ownerProvider;

  /**
   * Default arguments Bundle passed unchanged to the constructor; this factory checks nothing
   * about its contents.
   */
  private final Provider<Bundle> defaultArgsProvider;

  public SavedStateViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>> viewModelMapProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
  }

  @Override
  public SavedStateViewModelFactory get() {
    // Providers are resolved again on each call, so the owner and Bundle come from whatever the
    // bindings supply at that moment.
    return newInstance(viewModelMapProvider.get(), ownerProvider.get(), defaultArgsProvider.get());
  }

  public static SavedStateViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>> viewModelMapProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider) {
    return new SavedStateViewModelFactory_Factory(viewModelMapProvider, ownerProvider, defaultArgsProvider);
  }

  public static SavedStateViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> viewModelMap,
      SavedStateRegistryOwner owner, Bundle defaultArgs) {
    return new SavedStateViewModelFactory(viewModelMap, owner, defaultArgs);
  }
}
