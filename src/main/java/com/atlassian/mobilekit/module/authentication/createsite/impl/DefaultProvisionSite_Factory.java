/*
 * Builds DefaultProvisionSite from three inputs: a CreateSiteExperiment and two ProvisionSite
 * variants, one from the bxp package and one from the legacy package. All three are resolved on
 * every get() and passed positionally to the DefaultProvisionSite constructor. The static
 * newInstance lets callers bypass the providers with ready-made objects.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProvisionSite_Factory implements Factory<DefaultProvisionSite> {
  /**
   * Source of the experiment object passed first to DefaultProvisionSite.
   */
  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  /**
   * Source of the bxp-package implementation, passed second.
   */
  private final Provider<ProvisionSiteBxpImpl> createSitesBxpProvider;

  /**
   * Source of the legacy-package implementation, passed third.
   */
  private final Provider<ProvisionSiteCofsImpl> createSitesCofsProvider;

  public DefaultProvisionSite_Factory(
      Provider<CreateSiteExperiment> createSiteExperimentProvider,
      Provider<ProvisionSiteBxpImpl> createSitesBxpProvider,
      Provider<ProvisionSiteCofsImpl> createSitesCofsProvider) {
    this.createSiteExperimentProvider = createSiteExperimentProvider;
    this.createSitesBxpProvider = createSitesBxpProvider;
    this.createSitesCofsProvider = createSitesCofsProvider;
  }

  @Override
  public DefaultProvisionSite get() {
    // All three providers are resolved eagerly, left to right, so both implementations are
    // constructed even though the experiment is the only other input DefaultProvisionSite
    // receives.
    return newInstance(createSiteExperimentProvider.get(), createSitesBxpProvider.get(), createSitesCofsProvider.get());
  }

  public static DefaultProvisionSite_Factory create(
      Provider<CreateSiteExperiment> createSiteExperimentProvider,
      Provider<ProvisionSiteBxpImpl> createSitesBxpProvider,
      Provider<ProvisionSiteCofsImpl> createSitesCofsProvider) {
    return new DefaultProvisionSite_Factory(createSiteExperimentProvider, createSitesBxpProvider, createSitesCofsProvider);
  }

  /**
   * Argument order must match the DefaultProvisionSite constructor; because the two
   * implementations are distinct types, a swap would not compile.
   */
  public static DefaultProvisionSite newInstance(CreateSiteExperiment createSiteExperiment,
      ProvisionSiteBxpImpl createSitesBxp, ProvisionSiteCofsImpl createSitesCofs) {
    return new DefaultProvisionSite(createSiteExperiment, createSitesBxp, createSitesCofs);
  }
}
