/*
 * Builds SessionTimeoutPresenterImpl for Dagger from a provider of SessionTimeoutPresenterContext,
 * the presenter's only dependency.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutPresenterImpl_Factory implements Factory<SessionTimeoutPresenterImpl> {
  private final Provider<SessionTimeoutPresenterContext> contextProvider;

  public SessionTimeoutPresenterImpl_Factory(
      Provider<SessionTimeoutPresenterContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTimeoutPresenterImpl get() {
    // The context is fetched on each call, so each new presenter gets whatever context the
    // provider returns at that moment. Whether presenters share one context depends on the
    // provider's scope.
    return newInstance(contextProvider.get());
  }

  public static SessionTimeoutPresenterImpl_Factory create(
      Provider<SessionTimeoutPresenterContext> contextProvider) {
    return new SessionTimeoutPresenterImpl_Factory(contextProvider);
  }

  public static SessionTimeoutPresenterImpl newInstance(
      SessionTimeoutPresenterContext context) {
    return new SessionTimeoutPresenterImpl(context);
  }
}
