/*
 * Produces SessionTimeoutLifecycleListenerImpl for Dagger from four providers: the dispatcher
 * passed as mainDispatcher, the session-timeout feature, the action that shows the timeout screen
 * from a lifecycle event, and a LifecycleOwner. get() resolves all four at call time, in that
 * order, and passes them to newInstance, which calls the constructor. A new listener is built on
 * every get().
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import androidx.lifecycle.LifecycleOwner;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionTimeoutLifecycleListenerImpl_Factory implements Factory<SessionTimeoutLifecycleListenerImpl> {
  /**
   * Typed as a plain CoroutineDispatcher, so the binding decides which dispatcher the listener
   * receives; nothing in this factory ties it to a particular thread.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider;

  private final Provider<ShowSessionTimeoutScreenFromLifecycle> showSessionTimeoutScreenFromLifecycleProvider;

  /**
   * The LifecycleOwner is also resolved on each get(), so each listener is tied to whichever owner
   * the provider returns at that moment.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public SessionTimeoutLifecycleListenerImpl_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider,
      Provider<ShowSessionTimeoutScreenFromLifecycle> showSessionTimeoutScreenFromLifecycleProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.sessionTimeoutFeatureProvider = sessionTimeoutFeatureProvider;
    this.showSessionTimeoutScreenFromLifecycleProvider = showSessionTimeoutScreenFromLifecycleProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public SessionTimeoutLifecycleListenerImpl get() {
    return newInstance(mainDispatcherProvider.get(), sessionTimeoutFeatureProvider.get(), showSessionTimeoutScreenFromLifecycleProvider.get(), lifecycleOwnerProvider.get());
  }

  public static SessionTimeoutLifecycleListenerImpl_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider,
      Provider<ShowSessionTimeoutScreenFromLifecycle> showSessionTimeoutScreenFromLifecycleProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new SessionTimeoutLifecycleListenerImpl_Factory(mainDispatcherProvider, sessionTimeoutFeatureProvider, showSessionTimeoutScreenFromLifecycleProvider, lifecycleOwnerProvider);
  }

  /**
   * Argument order must match the constructor: dispatcher, feature, screen action, then owner.
   */
  public static SessionTimeoutLifecycleListenerImpl newInstance(
      CoroutineDispatcher mainDispatcher, SessionTimeoutFeature sessionTimeoutFeature,
      ShowSessionTimeoutScreenFromLifecycle showSessionTimeoutScreenFromLifecycle,
      LifecycleOwner lifecycleOwner) {
    return new SessionTimeoutLifecycleListenerImpl(mainDispatcher, sessionTimeoutFeature, showSessionTimeoutScreenFromLifecycle, lifecycleOwner);
  }
}
