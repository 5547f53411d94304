/*
 * Builds DefaultAuthenticationDelegate objects for Dagger from ten injected providers. create
 * wraps the providers in a factory, get resolves each one and passes the values to newInstance,
 * and newInstance calls the delegate's constructor. This class keeps no instance of its own, so
 * every get call constructs a new delegate. Any sharing of the dependencies comes from the
 * providers, not from this class.
 */
package com.brinolix.opsgenie.authentication;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.transition.GetReadonlyModeInformationInteractor;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;
import com.brinolix.opsgenie.featureflag.transition.readonly.ReadOnlyConfigProvider;
import com.brinolix.opsgenie.ui.screens.readonly.analytics.ReadOnlyAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory it can stand wherever a Provider of DefaultAuthenticationDelegate is expected, so
 * the object graph asks it for a delegate on demand rather than holding one.
 */
public final class DefaultAuthenticationDelegate_Factory implements Factory<DefaultAuthenticationDelegate> {
  /**
   * Each of the ten fields holds one dependency of the delegate's constructor, kept unresolved so
   * that nothing is looked up or built until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ReadOnlyConfigProvider> readOnlyConfigProvider;

  private final Provider<GetReadonlyModeInformationInteractor> readonlyModeInformationInteractorProvider;

  private final Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * dependency construction; a null provider would surface only later, when get calls it.
   */
  public DefaultAuthenticationDelegate_Factory(Provider<Context> contextProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PiPManager> pipManagerProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<ReadOnlyConfigProvider> readOnlyConfigProvider,
      Provider<GetReadonlyModeInformationInteractor> readonlyModeInformationInteractorProvider,
      Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appLockProvider = appLockProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.readOnlyConfigProvider = readOnlyConfigProvider;
    this.readonlyModeInformationInteractorProvider = readonlyModeInformationInteractorProvider;
    this.readOnlyAnalyticsTrackerProvider = readOnlyAnalyticsTrackerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in constructor-parameter
   * order, from context through the read-only analytics tracker, and each get call resolves all
   * ten again.
   */
  @Override
  public DefaultAuthenticationDelegate get() {
    return newInstance(contextProvider.get(), accountProvider.get(), authenticationStoreProvider.get(), pipManagerProvider.get(), preferenceManagerProvider.get(), appLockProvider.get(), deviceManagerProvider.get(), readOnlyConfigProvider.get(), readonlyModeInformationInteractorProvider.get(), readOnlyAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a new factory; the parameter order must
   * stay the same as the constructor's.
   */
  public static DefaultAuthenticationDelegate_Factory create(Provider<Context> contextProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PiPManager> pipManagerProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<ReadOnlyConfigProvider> readOnlyConfigProvider,
      Provider<GetReadonlyModeInformationInteractor> readonlyModeInformationInteractorProvider,
      Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider) {
    return new DefaultAuthenticationDelegate_Factory(contextProvider, accountProvider, authenticationStoreProvider, pipManagerProvider, preferenceManagerProvider, appLockProvider, deviceManagerProvider, readOnlyConfigProvider, readonlyModeInformationInteractorProvider, readOnlyAnalyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a delegate directly, with no
   * providers involved; get routes through here so construction lives in one place.
   */
  public static DefaultAuthenticationDelegate newInstance(Context context,
      AccountProvider accountProvider, AuthenticationStore authenticationStore,
      PiPManager pipManager, PreferenceManager preferenceManager, AppLockProvider appLockProvider,
      DeviceManager deviceManager, ReadOnlyConfigProvider readOnlyConfigProvider,
      GetReadonlyModeInformationInteractor readonlyModeInformationInteractor,
      ReadOnlyAnalyticsTracker readOnlyAnalyticsTracker) {
    // Arguments pass through unchanged and in the same order as the parameters, so adding a
    // constructor dependency means updating the field list, both factory methods and this call
    // together.
    return new DefaultAuthenticationDelegate(context, accountProvider, authenticationStore, pipManager, preferenceManager, appLockProvider, deviceManager, readOnlyConfigProvider, readonlyModeInformationInteractor, readOnlyAnalyticsTracker);
  }
}
