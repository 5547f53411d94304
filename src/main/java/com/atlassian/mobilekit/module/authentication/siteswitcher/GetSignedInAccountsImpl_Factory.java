/*
 * Supplies GetSignedInAccountsImpl objects to Dagger from an RxJava Observable of AuthApi, so the
 * built object is given a stream of AuthApi values rather than one instance.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class GetSignedInAccountsImpl_Factory implements Factory<GetSignedInAccountsImpl> {
  private final Provider<Observable<AuthApi>> authApiProvider;

  public GetSignedInAccountsImpl_Factory(Provider<Observable<AuthApi>> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GetSignedInAccountsImpl get() {
    // Each call resolves the observable from its provider and constructs a new
    // GetSignedInAccountsImpl.
    return newInstance(authApiProvider.get());
  }

  public static GetSignedInAccountsImpl_Factory create(
      Provider<Observable<AuthApi>> authApiProvider) {
    return new GetSignedInAccountsImpl_Factory(authApiProvider);
  }

  public static GetSignedInAccountsImpl newInstance(Observable<AuthApi> authApi) {
    return new GetSignedInAccountsImpl(authApi);
  }
}
