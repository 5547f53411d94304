/*
 * Builds PiPManagerImpl for the dependency graph from an Application supplied through a provider;
 * newInstance lets a caller that already holds the Application build one directly.
 */
package com.brinolix.opsgenie.device;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PiPManagerImpl_Factory implements Factory<PiPManagerImpl> {
  private final Provider<Application> applicationProvider;

  public PiPManagerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PiPManagerImpl get() {
    // Nothing is cached here, so every call resolves the provider again and returns a new
    // PiPManagerImpl.
    return newInstance(applicationProvider.get());
  }

  public static PiPManagerImpl_Factory create(Provider<Application> applicationProvider) {
    return new PiPManagerImpl_Factory(applicationProvider);
  }

  public static PiPManagerImpl newInstance(Application application) {
    return new PiPManagerImpl(application);
  }
}
