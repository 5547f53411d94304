/*
 * Fills a SelectAccountPresenter from five providers. The three schedulers are set through the
 * BasePresenter injector, then mobileKitAuth and authInternal are set by this class's own static
 * setters, since this presenter declares those two @Inject fields itself. Providers are stored at
 * construction and resolved only when injectMembers runs.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SelectAccountPresenter_MembersInjector implements MembersInjector<SelectAccountPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Stores the five providers unchecked; a null one fails later, at its get() call inside
   * injectMembers.
   */
  public SelectAccountPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
  }

  /**
   * Equivalent to calling the constructor; the argument order must match, as the three scheduler
   * providers share one type.
   */
  public static MembersInjector<SelectAccountPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new SelectAccountPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider);
  }

  @Override
  public void injectMembers(SelectAccountPresenter instance) {
    // Each get() is called once per injected presenter, so the provider's binding decides whether
    // instances are shared.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
  }

  public static void injectMobileKitAuth(SelectAccountPresenter instance,
      MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  /**
   * Same direct assignment for authInternal, usable alone to swap just this field.
   */
  public static void injectAuthInternal(SelectAccountPresenter instance,
      AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }
}
