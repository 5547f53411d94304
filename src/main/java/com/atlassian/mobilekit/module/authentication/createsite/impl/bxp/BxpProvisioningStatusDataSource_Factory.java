/*
 * Creates BxpProvisioningStatusDataSource objects, each wrapping the OkHttpClient the graph
 * provides. get() asks the provider for a client every time and passes it to newInstance, which
 * calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BxpProvisioningStatusDataSource_Factory implements Factory<BxpProvisioningStatusDataSource> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public BxpProvisioningStatusDataSource_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Whether successive data sources share one client depends only on how the provider is scoped,
   * not on this factory.
   */
  @Override
  public BxpProvisioningStatusDataSource get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static BxpProvisioningStatusDataSource_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BxpProvisioningStatusDataSource_Factory(okHttpClientProvider);
  }

  public static BxpProvisioningStatusDataSource newInstance(OkHttpClient okHttpClient) {
    return new BxpProvisioningStatusDataSource(okHttpClient);
  }
}
