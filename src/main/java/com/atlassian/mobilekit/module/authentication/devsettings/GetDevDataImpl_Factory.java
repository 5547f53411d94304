/*
 * Produces GetDevDataImpl objects from an RxJava Observable of AuthApi and an Android Context.
 * Each get() call reads both providers and constructs a new instance. The Observable is handed
 * over as is, and this factory does not subscribe to it, so nothing here waits for an AuthApi
 * value.
 */
package com.atlassian.mobilekit.module.authentication.devsettings;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class GetDevDataImpl_Factory implements Factory<GetDevDataImpl> {
  /**
   * Yields the Observable stream itself, not an AuthApi value.
   */
  private final Provider<Observable<AuthApi>> authApiProvider;

  private final Provider<Context> contextProvider;

  public GetDevDataImpl_Factory(Provider<Observable<AuthApi>> authApiProvider,
      Provider<Context> contextProvider) {
    this.authApiProvider = authApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDevDataImpl get() {
    return newInstance(authApiProvider.get(), contextProvider.get());
  }

  public static GetDevDataImpl_Factory create(Provider<Observable<AuthApi>> authApiProvider,
      Provider<Context> contextProvider) {
    return new GetDevDataImpl_Factory(authApiProvider, contextProvider);
  }

  public static GetDevDataImpl newInstance(Observable<AuthApi> authApi, Context context) {
    return new GetDevDataImpl(authApi, context);
  }
}
