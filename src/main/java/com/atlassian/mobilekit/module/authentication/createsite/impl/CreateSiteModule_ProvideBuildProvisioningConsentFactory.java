/*
 * Turns the CreateSiteModule binding for BuildProvisioningConsent into a Dagger Factory. get()
 * obtains a BuildProvisioningConsentImpl from its provider, passes it to the module's provide
 * method, and returns what that method gives back. The result is null-checked, so a module method
 * that returns null fails here rather than later where the consent object is injected.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideBuildProvisioningConsentFactory implements Factory<BuildProvisioningConsent> {
  /**
   * Module instance whose provide method decides which object is finally handed out.
   */
  private final CreateSiteModule module;

  private final Provider<BuildProvisioningConsentImpl> implProvider;

  public CreateSiteModule_ProvideBuildProvisioningConsentFactory(
      CreateSiteModule module, Provider<BuildProvisioningConsentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BuildProvisioningConsent get() {
    return provideBuildProvisioningConsent(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBuildProvisioningConsentFactory create(
      CreateSiteModule module, Provider<BuildProvisioningConsentImpl> implProvider) {
    return new CreateSiteModule_ProvideBuildProvisioningConsentFactory(module, implProvider);
  }

  public static BuildProvisioningConsent provideBuildProvisioningConsent(
      CreateSiteModule instance, BuildProvisioningConsentImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildProvisioningConsent(impl));
  }
}
