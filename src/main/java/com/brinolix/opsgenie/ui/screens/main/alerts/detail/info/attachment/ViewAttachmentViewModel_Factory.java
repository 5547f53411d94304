/*
 * Builds ViewAttachmentViewModel instances from eight dependencies held as providers. get()
 * resolves every provider in a fixed order and passes the values to newInstance, which calls the
 * view model's constructor in that same order. create is a static route to the constructor. No two
 * parameters share a type, so a mixed-up order does not compile.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.DownloadAttachmentInteractor;
import com.brinolix.opsgenie.domain.manager.CookieManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewAttachmentViewModel_Factory implements Factory<ViewAttachmentViewModel> {
  private final Provider<Account> accountProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * This is a Provider of ResourceProvider even though its name lacks a Provider suffix; get() on
   * it yields the ResourceProvider instance itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  private final Provider<DownloadAttachmentInteractor> downloadAttachmentInteractorProvider;

  /**
   * Likewise a Provider wrapper, whose get() yields the GeniebarProvider handed to the view model.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  public ViewAttachmentViewModel_Factory(Provider<Account> accountProvider,
      Provider<AuthApi> authApiProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserRealmStore> userRealmStoreProvider,
      Provider<DownloadAttachmentInteractor> downloadAttachmentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.accountProvider = accountProvider;
    this.authApiProvider = authApiProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.resourceProvider = resourceProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
    this.downloadAttachmentInteractorProvider = downloadAttachmentInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public ViewAttachmentViewModel get() {
    // Each call builds a new view model and queries all eight providers again. Any sharing of
    // instances between view models comes only from the providers' own scoping.
    return newInstance(accountProvider.get(), authApiProvider.get(), cookieManagerProvider.get(), devicePolicyApiProvider.get(), resourceProvider.get(), userRealmStoreProvider.get(), downloadAttachmentInteractorProvider.get(), geniebarProvider.get());
  }

  /**
   * Same as the constructor: it only stores the providers and reads none of them.
   */
  public static ViewAttachmentViewModel_Factory create(Provider<Account> accountProvider,
      Provider<AuthApi> authApiProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserRealmStore> userRealmStoreProvider,
      Provider<DownloadAttachmentInteractor> downloadAttachmentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new ViewAttachmentViewModel_Factory(accountProvider, authApiProvider, cookieManagerProvider, devicePolicyApiProvider, resourceProvider, userRealmStoreProvider, downloadAttachmentInteractorProvider, geniebarProvider);
  }

  /**
   * Bypasses the providers for callers that hold ready values. Its parameter order must stay in
   * step with both the ViewAttachmentViewModel constructor and get().
   */
  public static ViewAttachmentViewModel newInstance(Account account, AuthApi authApi,
      CookieManager cookieManager, DevicePolicyApi devicePolicyApi,
      ResourceProvider resourceProvider, UserRealmStore userRealmStore,
      DownloadAttachmentInteractor downloadAttachmentInteractor,
      GeniebarProvider geniebarProvider) {
    return new ViewAttachmentViewModel(account, authApi, cookieManager, devicePolicyApi, resourceProvider, userRealmStore, downloadAttachmentInteractor, geniebarProvider);
  }
}
