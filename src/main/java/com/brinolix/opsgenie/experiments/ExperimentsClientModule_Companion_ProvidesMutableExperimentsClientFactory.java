/*
 * Exposes the module companion's providesMutableExperimentsClient as a Dagger Factory. The get
 * method takes the Application from its provider and calls the static method, which delegates to
 * the companion and null-checks the result.
 */
package com.brinolix.opsgenie.experiments;

import android.app.Application;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory implements Factory<ExperimentsClient> {
  private final Provider<Application> applicationProvider;

  public ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExperimentsClient get() {
    return providesMutableExperimentsClient(applicationProvider.get());
  }

  public static ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory create(
      Provider<Application> applicationProvider) {
    return new ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory(applicationProvider);
  }

  public static ExperimentsClient providesMutableExperimentsClient(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null, so
    // callers of get never receive a null client. The returned type is the mobilekit
    // ExperimentsClient named by the import.
    return Preconditions.checkNotNullFromProvides(ExperimentsClientModule.Companion.providesMutableExperimentsClient(application));
  }
}
