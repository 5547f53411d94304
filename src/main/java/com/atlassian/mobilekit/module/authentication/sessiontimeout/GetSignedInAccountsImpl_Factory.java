/*
 * Creates GetSignedInAccountsImpl objects from an RxJava Observable of AuthApi supplied by a
 * provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class GetSignedInAccountsImpl_Factory implements Factory<GetSignedInAccountsImpl> {
  /**
   * The provider yields an Observable, not an AuthApi, so each instance gets a stream to subscribe
   * to rather than a resolved API object. Nothing subscribes to it here.
   */
  private final Provider<Observable<AuthApi>> authApiProvider;

  public GetSignedInAccountsImpl_Factory(Provider<Observable<AuthApi>> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GetSignedInAccountsImpl get() {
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
