/*
 * Assembles SessionTimeoutPresenterContextImpl from four providers: the mark-as-notified action,
 * the show-screen-for-next-account action, session-timeout analytics and the user context
 * provider. get() resolves them at call time in that order and delegates to newInstance, so each
 * call yields a new context object. The two actions are requested by their interface types, so
 * whichever bindings exist for those interfaces decide the implementations used.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutPresenterContextImpl_Factory implements Factory<SessionTimeoutPresenterContextImpl> {
  /**
   * Typed by the MarkAccountAsNotified interface rather than by MarkAccountAsNotifiedImpl, so any
   * binding of that interface is accepted.
   */
  private final Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider;

  private final Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider;

  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  /**
   * Despite its name, this field holds a Provider of UserContextProvider. get() unwraps one level,
   * so the context receives the UserContextProvider itself, not a Provider.
   */
  private final Provider<UserContextProvider> userContextProvider;

  public SessionTimeoutPresenterContextImpl_Factory(
      Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<UserContextProvider> userContextProvider) {
    this.markAccountAsNotifiedProvider = markAccountAsNotifiedProvider;
    this.showSessionTimeoutScreenForNextAccountProvider = showSessionTimeoutScreenForNextAccountProvider;
    this.analyticsProvider = analyticsProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public SessionTimeoutPresenterContextImpl get() {
    return newInstance(markAccountAsNotifiedProvider.get(), showSessionTimeoutScreenForNextAccountProvider.get(), analyticsProvider.get(), userContextProvider.get());
  }

  public static SessionTimeoutPresenterContextImpl_Factory create(
      Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<UserContextProvider> userContextProvider) {
    return new SessionTimeoutPresenterContextImpl_Factory(markAccountAsNotifiedProvider, showSessionTimeoutScreenForNextAccountProvider, analyticsProvider, userContextProvider);
  }

  /**
   * The direct construction path used by get(); callers that already hold the four dependencies
   * can skip the providers.
   */
  public static SessionTimeoutPresenterContextImpl newInstance(
      MarkAccountAsNotified markAccountAsNotified,
      ShowSessionTimeoutScreenForNextAccount showSessionTimeoutScreenForNextAccount,
      SessionTimeoutAnalytics analytics, UserContextProvider userContextProvider) {
    return new SessionTimeoutPresenterContextImpl(markAccountAsNotified, showSessionTimeoutScreenForNextAccount, analytics, userContextProvider);
  }
}
