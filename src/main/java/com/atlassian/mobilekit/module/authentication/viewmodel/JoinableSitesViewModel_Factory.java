/*
 * Builds JoinableSitesViewModel instances for Dagger from three providers: the joinable-sites flow
 * repository, the internal auth API and the device compliance module API. The constructor and
 * create only store the providers, and none is queried until get(). get() resolves all three and
 * hands them to newInstance, so every get() yields a separate view model.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinableSitesViewModel_Factory implements Factory<JoinableSitesViewModel> {
  private final Provider<JoinableSitesFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  public JoinableSitesViewModel_Factory(Provider<JoinableSitesFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
  }

  @Override
  public JoinableSitesViewModel get() {
    // Providers are called in argument order: repository first, then the auth API, then device
    // compliance. A provider that throws stops the build before the view model constructor runs.
    return newInstance(repoProvider.get(), authInternalProvider.get(), deviceComplianceModuleApiProvider.get());
  }

  public static JoinableSitesViewModel_Factory create(
      Provider<JoinableSitesFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    return new JoinableSitesViewModel_Factory(repoProvider, authInternalProvider, deviceComplianceModuleApiProvider);
  }

  public static JoinableSitesViewModel newInstance(JoinableSitesFlowRepository repo,
      AuthInternalApi authInternal, DeviceComplianceModuleApi deviceComplianceApi) {
    return new JoinableSitesViewModel(repo, authInternal, deviceComplianceApi);
  }
}
