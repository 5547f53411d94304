/*
 * Supplies AuthSitesRefresherImpl instances to Dagger from three providers: the public auth API,
 * the internal auth API and a Scheduler. get pulls a fresh value from each provider on every call
 * and forwards them, in that fixed order, through newInstance to the constructor.
 */
package com.atlassian.mobilekit.module.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthSitesRefresherImpl_Factory implements Factory<AuthSitesRefresherImpl> {
  private final Provider<AuthApi> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AuthSitesRefresherImpl_Factory(Provider<AuthApi> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<Scheduler> schedulerProvider) {
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthSitesRefresherImpl get() {
    // No caching happens here, so two get calls give two refreshers, which share dependencies only
    // if the providers return the same objects.
    return newInstance(mobileKitAuthProvider.get(), authInternalProvider.get(), schedulerProvider.get());
  }

  public static AuthSitesRefresherImpl_Factory create(Provider<AuthApi> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<Scheduler> schedulerProvider) {
    return new AuthSitesRefresherImpl_Factory(mobileKitAuthProvider, authInternalProvider, schedulerProvider);
  }

  public static AuthSitesRefresherImpl newInstance(AuthApi mobileKitAuth,
      AuthInternalApi authInternal, Scheduler scheduler) {
    return new AuthSitesRefresherImpl(mobileKitAuth, authInternal, scheduler);
  }
}
