/*
 * Supplies DefaultExperimentsClient instances by resolving four providers (Context, experiments
 * client, AuthenticationStore, Lifecycle) and passing them to the constructor through newInstance.
 * The create method and the constructor only store the providers, and nothing is resolved until
 * get runs.
 */
package com.brinolix.opsgenie.experiments;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.brinolix.opsgenie.authentication.AuthenticationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultExperimentsClient_Factory implements Factory<DefaultExperimentsClient> {
  private final Provider<Context> contextProvider;

  /**
   * ExperimentsClient here is the com.atlassian.mobilekit type, because its single-type import
   * shadows the same-named type in this package. This provider is therefore not interchangeable
   * with the ones the feature-flag config provider factories take.
   */
  private final Provider<ExperimentsClient> clientProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public DefaultExperimentsClient_Factory(Provider<Context> contextProvider,
      Provider<ExperimentsClient> clientProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DefaultExperimentsClient get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the Lifecycle
    // last. A failure in any provider prevents construction.
    return newInstance(contextProvider.get(), clientProvider.get(), authenticationStoreProvider.get(), lifecycleProvider.get());
  }

  public static DefaultExperimentsClient_Factory create(Provider<Context> contextProvider,
      Provider<ExperimentsClient> clientProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new DefaultExperimentsClient_Factory(contextProvider, clientProvider, authenticationStoreProvider, lifecycleProvider);
  }

  public static DefaultExperimentsClient newInstance(Context context, ExperimentsClient client,
      AuthenticationStore authenticationStore, Lifecycle lifecycle) {
    return new DefaultExperimentsClient(context, client, authenticationStore, lifecycle);
  }
}
