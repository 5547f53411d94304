/*
 * Sets a BasePresenter's three Scheduler fields (io, main and computation) for Dagger from one
 * Provider each, querying every provider once per injectMembers call. Its public static setters
 * are also what the AbsAuthPresenter and AbsSignupPresenter injectors call to fill these same
 * fields on their subclasses.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class BasePresenter_MembersInjector<V extends Presenter.MvpView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Providers are stored unchecked; a null one fails only when injectMembers calls get() on it.
   */
  public BasePresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  public static <V extends Presenter.MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new BasePresenter_MembersInjector<V>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each injection asks every provider again, so the schedulers a presenter receives depend on
    // how each provider was bound.
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectComputationScheduler(instance, computationSchedulerProvider.get());
  }

  /**
   * Assigns the scheduler as given, including null; the field must be visible from this package
   * for the assignment to compile.
   */
  public static <V extends Presenter.MvpView> void injectIoScheduler(BasePresenter<V> instance,
      Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static <V extends Presenter.MvpView> void injectMainScheduler(BasePresenter<V> instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static <V extends Presenter.MvpView> void injectComputationScheduler(BasePresenter<V> instance,
      Scheduler computationScheduler) {
    instance.computationScheduler = computationScheduler;
  }
}
