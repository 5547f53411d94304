package com.brinolix.opsgenie.di.component;

import android.app.Application;
import android.content.Context;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationDelegate;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationDelegate_Factory;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationStore;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationStore_Factory;
import com.brinolix.opsgenie.authentication.DefaultOAuthStateStore;
import com.brinolix.opsgenie.authentication.DefaultOAuthStateStore_Factory;
import com.brinolix.opsgenie.authentication.DefaultUserRealmStore;
import com.brinolix.opsgenie.authentication.DefaultUserRealmStore_Factory;
import com.brinolix.opsgenie.authentication.OAuthStateSharedPreferenceStore_Factory;
import com.brinolix.opsgenie.authentication.UserRealmSharedPreferenceStore_Factory;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker_Factory;
import com.brinolix.opsgenie.base.internal.account.AccountEntityToAccountMapper;
import com.brinolix.opsgenie.base.internal.account.AccountEntityToAccountMapper_Factory;
import com.brinolix.opsgenie.base.internal.account.AccountToAccountEntityMapper;
import com.brinolix.opsgenie.base.internal.account.AccountToAccountEntityMapper_Factory;
import com.brinolix.opsgenie.base.internal.account.DatabaseEncryptionMigration;
import com.brinolix.opsgenie.base.internal.account.DatabaseEncryptionMigration_Factory;
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider;
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider_Factory;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseMigration1To2_Factory;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule_ProvideAccountDaoFactory;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule_ProvideAccountDatabaseFactory;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule_ProvideUserDaoFactory;
import com.brinolix.opsgenie.base.internal.encrypter.DefaultEncryptionProvider;
import com.brinolix.opsgenie.base.internal.encrypter.DefaultEncryptionProvider_Factory;
import com.brinolix.opsgenie.base.internal.user.DefaultUserProvider;
import com.brinolix.opsgenie.base.internal.user.DefaultUserProvider_Factory;
import com.brinolix.opsgenie.base.internal.user.UserEntityToUserMapper_Factory;
import com.brinolix.opsgenie.base.internal.user.UserToUserEntityMapper_Factory;
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource;
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource_Factory;
import com.brinolix.opsgenie.data.local.PreferenceDataManager_Factory;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory;
import com.brinolix.opsgenie.data.repository.DefaultLoginRepositoryFactory;
import com.brinolix.opsgenie.data.repository.DefaultLoginRepositoryFactory_Factory;
import com.brinolix.opsgenie.data.repository.DevicePreferencesDataRepository;
import com.brinolix.opsgenie.data.repository.DevicePreferencesDataRepository_Factory;
import com.brinolix.opsgenie.device.AppManagerImpl;
import com.brinolix.opsgenie.device.AppManagerImpl_Factory;
import com.brinolix.opsgenie.device.CookieManagerImpl;
import com.brinolix.opsgenie.device.CookieManagerImpl_Factory;
import com.brinolix.opsgenie.device.DeviceManagerImpl;
import com.brinolix.opsgenie.device.DeviceManagerImpl_Factory;
import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver;
import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver_Factory;
import com.brinolix.opsgenie.device.NotificationActionManagerImpl;
import com.brinolix.opsgenie.device.NotificationActionManagerImpl_Factory;
import com.brinolix.opsgenie.device.NotificationChannelManagerImpl_Factory;
import com.brinolix.opsgenie.device.NotificationManagerImpl_Factory;
import com.brinolix.opsgenie.device.NotificationSoundManagerImpl_Factory;
import com.brinolix.opsgenie.device.OpsgenieDevicePolicyManagerImpl_Factory;
import com.brinolix.opsgenie.device.PermissionManagerImpl_Factory;
import com.brinolix.opsgenie.device.PiPManagerImpl_Factory;
import com.brinolix.opsgenie.device.WorkerManagerImpl_Factory;
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule;
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule_ProvideAppLockProviderFactory;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory;
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule;
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_AppUpdatedReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_FileDownloadManagerReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationActionReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationDismissReceiver;
import com.brinolix.opsgenie.di.module.app.ContextModule;
import com.brinolix.opsgenie.di.module.app.ContextModule_ProvideContextFactory;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule_ProvideDeviceComplianceFactory;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule_ProvideDevicePolicyFactory;
import com.brinolix.opsgenie.di.module.app.LifecycleModule;
import com.brinolix.opsgenie.di.module.app.LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory;
import com.brinolix.opsgenie.di.module.app.LifecycleModule_ProvideGlobalLifecycleFactory;
import com.brinolix.opsgenie.di.module.app.ManagerModule;
import com.brinolix.opsgenie.di.module.app.ManagerModule_ProvideEncrypterFactory;
import com.brinolix.opsgenie.di.module.app.ManagerModule_ProvideLegacyDecrypterFactory;
import com.brinolix.opsgenie.di.module.app.ManagerModule_ProvideSharedPreferencesFactory;
import com.brinolix.opsgenie.di.module.app.NetworkModule;
import com.brinolix.opsgenie.di.module.app.NetworkModule_ProvideRetrofitFactory;
import com.brinolix.opsgenie.di.module.app.RxModule;
import com.brinolix.opsgenie.di.module.app.RxModule_ProvideComputationSchedulerFactory;
import com.brinolix.opsgenie.di.module.app.RxModule_ProvideMainSchedulerFactory;
import com.brinolix.opsgenie.di.module.app.RxModule_ProvideVolumeControlSchedulerFactory;
import com.brinolix.opsgenie.di.module.app.ServiceModule_FirebaseMessagingService;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_LoginActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_SplashActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule_ProvideLocalAuthApiFactory;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule_ProvideLocalProductInfoFactory;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule_ProvideOpsgenieProductFactory;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule_ProvideDefaultParamsInterceptorFactory;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule_ProvideErrorHandlerInterceptorFactory;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule;
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule_ProvideAuthApiFactory;
import com.brinolix.opsgenie.di.module.app.usercontext.OpsgenieUserContextRepository_Factory;
import com.brinolix.opsgenie.domain.RuntimeStorage_Factory;
import com.brinolix.opsgenie.domain.interactor.login.CachedLoginInteractor;
import com.brinolix.opsgenie.domain.interactor.login.CachedLoginInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.GetAuthenticationTypeInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetAuthenticationTypeInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithLocalAccountIdInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithLocalAccountIdInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushAckAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushCloseAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushMuteAlertsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.transition.GetReadonlyModeInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.transition.GetReadonlyModeInformationInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule;
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule_ProvideFirebaseMessagingFactory;
import com.brinolix.opsgenie.experiments.DefaultExperimentsClient;
import com.brinolix.opsgenie.experiments.DefaultExperimentsClient_Factory;
import com.brinolix.opsgenie.experiments.ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory;
import com.brinolix.opsgenie.featureflag.transition.DefaultTransitionConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.DefaultTransitionConfigProvider_Factory;
import com.brinolix.opsgenie.featureflag.transition.readonly.DefaultReadOnlyConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.readonly.DefaultReadOnlyConfigProvider_Factory;
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker;
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker_Factory;
import com.brinolix.opsgenie.notification.service.DefaultAtlassianNotificationService;
import com.brinolix.opsgenie.notification.service.DefaultAtlassianNotificationService_Factory;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker_Factory;
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker_Factory;
import com.brinolix.opsgenie.util.AttachmentHelper;
import com.brinolix.opsgenie.util.AttachmentHelper_Factory;
import com.brinolix.opsgenie.util.ResourceProvider_Factory;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker_Factory;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker_Factory_Impl;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker_Factory;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker_Factory_Impl;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker_Factory;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker_Factory_Impl;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Root dependency graph for the application. Every binding is wired once in initialize of the
 * nested implementation, and the fields hold those providers for the component's lifetime.
 */
public final class DaggerAppComponent {
  /**
   * Holds one provider per binding. A provider wrapped in DoubleCheck builds its value on the
   * first get() and returns that same instance afterwards, so it acts as an app-wide singleton. A
   * bare factory builds a fresh object on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountEntityToAccountMapper> accountEntityToAccountMapperProvider;

    private Provider<AccountToAccountEntityMapper> accountToAccountEntityMapperProvider;

    private Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

    private Provider<AppManagerImpl> appManagerImplProvider;

    private Provider<BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory> appUpdatedReceiverSubcomponentFactoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<AttachmentHelper> attachmentHelperProvider;

    private Provider<CachedLoginInteractor> cachedLoginInteractorProvider;

    private Provider<CookieManagerImpl> cookieManagerImplProvider;

    private Provider<DatabaseEncryptionMigration> databaseEncryptionMigrationProvider;

    private Provider<UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory> deepLinkHandlerActivitySubcomponentFactoryProvider;

    private Provider<DefaultAccountProvider> defaultAccountProvider;

    private Provider<DefaultAtlassianNotificationService> defaultAtlassianNotificationServiceProvider;

    private Provider<DefaultAuthenticationDelegate> defaultAuthenticationDelegateProvider;

    private Provider<DefaultAuthenticationStore> defaultAuthenticationStoreProvider;

    private Provider<DefaultEncryptionProvider> defaultEncryptionProvider;

    private Provider<DefaultExperimentsClient> defaultExperimentsClientProvider;

    private Provider<DefaultLoginRepositoryFactory> defaultLoginRepositoryFactoryProvider;

    private Provider<DefaultNotificationAnalyticsTracker> defaultNotificationAnalyticsTrackerProvider;

    private Provider<DefaultOAuthStateStore> defaultOAuthStateStoreProvider;

    private Provider<DefaultOpsgenieAnonymousTracker> defaultOpsgenieAnonymousTrackerProvider;

    private Provider<DefaultReadOnlyAnalyticsTracker> defaultReadOnlyAnalyticsTrackerProvider;

    private Provider<DefaultReadOnlyConfigProvider> defaultReadOnlyConfigProvider;

    private Provider<DefaultTransitionConfigProvider> defaultTransitionConfigProvider;

    private Provider<DefaultUserProvider> defaultUserProvider;

    private Provider<DefaultUserRealmStore> defaultUserRealmStoreProvider;

    /**
     * Unlike its neighbours this is typed as the concrete factory. It is the unwrapped per-call
     * factory that factoryProvider2 is built from at worker creation.
     */
    private DeleteAttachmentWorker_Factory deleteAttachmentWorkerProvider;

    private Provider<DeviceManagerImpl> deviceManagerImplProvider;

    private Provider<DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper> deviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapperProvider;

    private Provider<DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper> deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider;

    private Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider;

    private Provider<DevicePreferencesDataRepository> devicePreferencesDataRepositoryProvider;

    private Provider<DevicePreferencesLocalDataSource> devicePreferencesLocalDataSourceProvider;

    /**
     * The numbered names map by assignment order: factoryProvider is
     * NotificationChannelBackupWorker, factoryProvider2 is DeleteAttachmentWorker,
     * factoryProvider3 is SoundLevelResetWorker.
     */
    private Provider<NotificationChannelBackupWorker.Factory> factoryProvider;

    private Provider<DeleteAttachmentWorker.Factory> factoryProvider2;

    private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

    private Provider<BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory> fileDownloadManagerReceiverSubcomponentFactoryProvider;

    /**
     * Not memoized. Each get() returns a new AuthenticatedComponent factory bound to this
     * component.
     */
    private Provider<AuthenticatedComponent.Factory> getAuthenticatedComponentFactoryProvider;

    private Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider;

    private Provider<GetReadonlyModeInformationInteractor> getReadonlyModeInformationInteractorProvider;

    private Provider<UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider;

    private Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider;

    private Provider<NotificationActionManagerImpl> notificationActionManagerImplProvider;

    private Provider<BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory> notificationActionReceiverSubcomponentFactoryProvider;

    /**
     * Memoized around the module call, so every consumer shares one Context built from the
     * application instance.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Wires every provider in dependency order. Each create(...) call captures the provider
     * references it is given at that moment. A field read before its own assignment is still null
     * and would be captured as null, failing only when that factory is first asked for a value.
     * When reordering, keep every assignment above its first use as an argument. Nothing is
     * instantiated here; objects are built lazily on the first get() of each chain.
     */
    private void initialize(final FirebaseMessagingModule firebaseMessagingModuleParam,
        final DevicePolicyModule devicePolicyModuleParam,
        final AtlassianLocalAuthModule atlassianLocalAuthModuleParam,
        final AtlassianModule atlassianModuleParam, final NetworkModule networkModuleParam,
        final OkHttpClientModule okHttpClientModuleParam, final ManagerModule managerModuleParam,
        final AtlassianAnalyticsModule atlassianAnalyticsModuleParam,
        final AuthenticatedElevationModule authenticatedElevationModuleParam,
        final LifecycleModule lifecycleModuleParam, final RxModule rxModuleParam,
        final ContextModule contextModuleParam, final AtlassianOAuthModule atlassianOAuthModuleParam,
        final Application applicationParam) {
      // The application and context providers are assigned inline here because nearly every later
      // binding takes them. InstanceFactory always hands back the exact Application passed in.
      // Dagger's InstanceFactory.create rejects a null application.
      this.workerManagerImplProvider = DoubleCheck.provider(WorkerManagerImpl_Factory.create(provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam, applicationProvider = InstanceFactory.create(applicationParam)))));
      // The global lifecycle is created before the device policy manager on the next line, which
      // takes it as its second argument.
      this.provideGlobalLifecycleProvider = DoubleCheck.provider(LifecycleModule_ProvideGlobalLifecycleFactory.create(lifecycleModuleParam));
      this.opsgenieDevicePolicyManagerImplProvider = DoubleCheck.provider(OpsgenieDevicePolicyManagerImpl_Factory.create(provideDevicePolicyProvider = DoubleCheck.provider(DevicePolicyModule_ProvideDevicePolicyFactory.create(devicePolicyModuleParam)), provideGlobalLifecycleProvider));
      // Not memoized, so each get() calls the module again rather than reusing one scheduler
      // object.
      this.provideComputationSchedulerProvider = RxModule_ProvideComputationSchedulerFactory.create(rxModuleParam);
      // Shared preferences feed both the encrypter below and PreferenceDataManager, so one
      // memoized instance backs both.
      Provider sharedPreferences = this.provideSharedPreferencesProvider = DoubleCheck.provider(ManagerModule_ProvideSharedPreferencesFactory.create(managerModuleParam, provideContextProvider));
      // The legacy decrypter is built from the encrypter, which itself needs context and shared
      // preferences. Both must exist before the database migration that reads through the
      // decrypter.
      this.provideLegacyDecrypterProvider = DoubleCheck.provider(ManagerModule_ProvideLegacyDecrypterFactory.create(managerModuleParam, provideEncrypterProvider = DoubleCheck.provider(ManagerModule_ProvideEncrypterFactory.create(managerModuleParam, provideContextProvider, sharedPreferences))));
      Provider encryption = this.defaultEncryptionProvider = DoubleCheck.provider(DefaultEncryptionProvider_Factory.create());
      // The 1-to-2 migration wraps DatabaseEncryptionMigration, which takes the legacy decrypter
      // and the new encryption provider. It has to be assigned before the account database,
      // because the database factory receives it as its migration argument.
      Provider databaseMigration = this.opsgenieDatabaseMigration1To2Provider = DoubleCheck.provider(OpsgenieDatabaseMigration1To2_Factory.create(databaseEncryptionMigrationProvider = DoubleCheck.provider(DatabaseEncryptionMigration_Factory.create(provideLegacyDecrypterProvider, encryption))));
      // The account database is memoized, and the user DAO further down is derived from this same
      // provider. The account and user DAOs therefore come from one shared database instance.
      this.provideAccountDaoProvider = DoubleCheck.provider(OpsgenieDatabaseModule_ProvideAccountDaoFactory.create(provideAccountDatabaseProvider = DoubleCheck.provider(OpsgenieDatabaseModule_ProvideAccountDatabaseFactory.create(provideContextProvider, databaseMigration))));
      Provider opsgenieProduct = this.provideOpsgenieProductProvider = DoubleCheck.provider(AtlassianModule_ProvideOpsgenieProductFactory.create(atlassianModuleParam));
      // Anonymous tracking depends on the product descriptor from the previous line, so that
      // provider must be assigned first.
      this.provideAtlassianAnonymousTrackingProvider = DoubleCheck.provider(AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory.create(atlassianAnalyticsModuleParam, applicationProvider, opsgenieProduct));
      Provider mutableExperimentsClient = this.providesMutableExperimentsClientProvider = DoubleCheck.provider(ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory.create(applicationProvider));
      // The device policy core API and the compliance binding below share the same memoized
      // tracker and experiments client instances.
      Provider devicePolicyCoreModuleApi = this.provideDevicePolicyCoreModuleApiProvider = DoubleCheck.provider(DevicePolicyModule_ProvideDevicePolicyCoreModuleApiFactory.create(devicePolicyModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider, mutableExperimentsClient));
      this.provideDeviceComplianceProvider = DoubleCheck.provider(DevicePolicyModule_ProvideDeviceComplianceFactory.create(devicePolicyModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider, provideDevicePolicyProvider, devicePolicyCoreModuleApi, providesMutableExperimentsClientProvider));
      // Not memoized: the auth API factory receives a provider that builds a new notification
      // service on each get().
      this.defaultAtlassianNotificationServiceProvider = DefaultAtlassianNotificationService_Factory.create(provideContextProvider);
      // The auth API takes device policy, compliance, tracking and experiments, so all of them
      // must be assigned above. The user context repository factory is created inline, unscoped
      // and not stored in a field.
      this.provideAuthApiProvider = DoubleCheck.provider(AtlassianOAuthModule_ProvideAuthApiFactory.create(atlassianOAuthModuleParam, provideContextProvider, provideDevicePolicyCoreModuleApiProvider, provideDevicePolicyProvider, provideDeviceComplianceProvider, provideAtlassianAnonymousTrackingProvider, providesMutableExperimentsClientProvider, OpsgenieUserContextRepository_Factory.create(), defaultAtlassianNotificationServiceProvider));
      // Both account mappers take the same memoized DefaultEncryptionProvider, so writing and
      // reading account entities go through one encryption provider instance.
      this.accountToAccountEntityMapperProvider = DoubleCheck.provider(AccountToAccountEntityMapper_Factory.create((javax.inject.Provider) defaultEncryptionProvider));
      Provider accountEntityMapper = this.accountEntityToAccountMapperProvider = DoubleCheck.provider(AccountEntityToAccountMapper_Factory.create((javax.inject.Provider) defaultEncryptionProvider));
      // Combines the computation scheduler, account DAO, auth API and both mappers. All five must
      // be assigned before this line.
      this.defaultAccountProvider = DoubleCheck.provider(DefaultAccountProvider_Factory.create(provideComputationSchedulerProvider, provideAccountDaoProvider, provideAuthApiProvider, (javax.inject.Provider) accountToAccountEntityMapperProvider, accountEntityMapper));
      this.provideGlobalLifecycleCoroutineScopeProvider = DoubleCheck.provider(LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory.create(lifecycleModuleParam));
      // A hand-written provider rather than a direct instance. The AuthenticatedComponent factory
      // is only built when get() is called. This lets the authentication store and the
      // authenticated Retrofit creator hold a reference now, before any authenticated graph
      // exists.
      Provider authenticatedComponentFactory = this.getAuthenticatedComponentFactoryProvider = new Provider<AuthenticatedComponent.Factory>() {
        @Override
        public AuthenticatedComponent.Factory get() {
          return new AuthenticatedComponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The authentication store needs the account provider, the coroutine scope from the previous
      // line, and the authenticated component factory provider. It must come before the
      // experiments client and the authentication delegate, which both take it.
      this.defaultAuthenticationStoreProvider = DoubleCheck.provider(DefaultAuthenticationStore_Factory.create((javax.inject.Provider) defaultAccountProvider, provideGlobalLifecycleCoroutineScopeProvider, authenticatedComponentFactory));
      this.piPManagerImplProvider = DoubleCheck.provider(PiPManagerImpl_Factory.create(applicationProvider));
      this.preferenceDataManagerProvider = DoubleCheck.provider(PreferenceDataManager_Factory.create(provideSharedPreferencesProvider));
      Provider localProductInfo = this.provideLocalProductInfoProvider = DoubleCheck.provider(AtlassianModule_ProvideLocalProductInfoFactory.create(atlassianModuleParam));
      // Local auth API depends on PreferenceDataManager (line above) and the product info assigned
      // just before it.
      this.provideLocalAuthApiProvider = DoubleCheck.provider(AtlassianModule_ProvideLocalAuthApiFactory.create(atlassianModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider, localProductInfo, (javax.inject.Provider) preferenceDataManagerProvider, provideDevicePolicyProvider));
      Provider localAuthExt = this.provideLocalAuthExtProvider = DoubleCheck.provider(AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory.create(atlassianLocalAuthModuleParam, (javax.inject.Provider) preferenceDataManagerProvider));
      // The app lock provider is built from the local auth API and its extension provider, both
      // assigned on the two preceding lines.
      this.provideAppLockProvider = DoubleCheck.provider(AtlassianLocalAuthModule_ProvideAppLockProviderFactory.create(atlassianLocalAuthModuleParam, applicationProvider, provideLocalAuthApiProvider, localAuthExt));
      this.deviceManagerImplProvider = DoubleCheck.provider(DeviceManagerImpl_Factory.create((javax.inject.Provider) preferenceDataManagerProvider));
      // DefaultExperimentsClient_Factory alone builds a new client per get(). The binding that
      // consumers use is the DoubleCheck wrapper assigned to providesExperimentsClientProvider,
      // which keeps one client. The read-only config here and the transition config at the end
      // share that single client. The client depends on the authentication store, so this line
      // must follow its assignment.
      this.defaultReadOnlyConfigProvider = DoubleCheck.provider(DefaultReadOnlyConfigProvider_Factory.create(providesExperimentsClientProvider = DoubleCheck.provider(defaultExperimentsClientProvider = DefaultExperimentsClient_Factory.create(provideContextProvider, providesMutableExperimentsClientProvider, (javax.inject.Provider) defaultAuthenticationStoreProvider, provideGlobalLifecycleProvider))));
      // The authenticated Retrofit creator is derived through the authenticated component factory
      // provider. The push alert interactors further down reuse this same memoized creator.
      this.getReadonlyModeInformationInteractorProvider = GetReadonlyModeInformationInteractor_Factory.create(provideAuthenticatedRetrofitCreatorProvider = DoubleCheck.provider(AuthenticatedElevationModule_ProvideAuthenticatedRetrofitCreatorFactory.create(authenticatedElevationModuleParam, getAuthenticatedComponentFactoryProvider)));
      // The read-only analytics tracker factory is unscoped, so each get() yields a new tracker.
      // All of those trackers wrap the one memoized anonymous tracker assigned inline here. That
      // anonymous tracker provider is reused by the login and notification analytics trackers
      // later.
      DefaultReadOnlyAnalyticsTracker_Factory readOnlyAnalyticsTrackerFactory = (DefaultReadOnlyAnalyticsTracker_Factory) (this.defaultReadOnlyAnalyticsTrackerProvider = DefaultReadOnlyAnalyticsTracker_Factory.create(defaultOpsgenieAnonymousTrackerProvider = DoubleCheck.provider(DefaultOpsgenieAnonymousTracker_Factory.create(provideAtlassianAnonymousTrackingProvider))));
      // The authentication delegate has the widest fan-in in this graph. Every argument must be
      // assigned above: account provider, authentication store, PiP manager, preferences, app
      // lock, device manager, read-only config, read-only interactor and tracker.
      this.defaultAuthenticationDelegateProvider = DoubleCheck.provider(DefaultAuthenticationDelegate_Factory.create(provideContextProvider, (javax.inject.Provider) defaultAccountProvider, (javax.inject.Provider) defaultAuthenticationStoreProvider, (javax.inject.Provider) piPManagerImplProvider, (javax.inject.Provider) preferenceDataManagerProvider, provideAppLockProvider, (javax.inject.Provider) deviceManagerImplProvider, (javax.inject.Provider) defaultReadOnlyConfigProvider, getReadonlyModeInformationInteractorProvider, (javax.inject.Provider) readOnlyAnalyticsTrackerFactory));
      // Resources are needed by the email observer, the error interceptor, Retrofit and the
      // notification managers, so this must stay ahead of all of them.
      Provider resources = this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(provideContextProvider));
      // The email observer needs the authentication delegate, so it can only be wired after the
      // previous two lines.
      this.devicePolicyEnforcedEmailObserverProvider = DoubleCheck.provider(DevicePolicyEnforcedEmailObserver_Factory.create((javax.inject.Provider) opsgenieDevicePolicyManagerImplProvider, (javax.inject.Provider) defaultAccountProvider, (javax.inject.Provider) defaultAuthenticationStoreProvider, (javax.inject.Provider) defaultAuthenticationDelegateProvider, resources));
      this.provideDefaultParamsInterceptorProvider = DoubleCheck.provider(OkHttpClientModule_ProvideDefaultParamsInterceptorFactory.create(okHttpClientModuleParam));
      // The error handler interceptor takes resourceProvider, which is why resources are assigned
      // before the network chain.
      this.provideErrorHandlerInterceptorProvider = DoubleCheck.provider(OkHttpClientModule_ProvideErrorHandlerInterceptorFactory.create(okHttpClientModuleParam, resourceProvider));
      Provider cookieManager = this.cookieManagerImplProvider = DoubleCheck.provider(CookieManagerImpl_Factory.create(provideContextProvider));
      // Builds the network chain inside out: cookie manager, then the OkHttp client with the
      // default-params and error-handler interceptors, then Retrofit, then the backup worker. The
      // Retrofit provider assigned here is also used by the login repository factory further down,
      // so this line must stay above that one.
      this.factoryProvider = NotificationChannelBackupWorker_Factory_Impl.createFactoryProvider(notificationChannelBackupWorkerProvider = NotificationChannelBackupWorker_Factory.create(provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(okHttpClientModuleParam, provideDefaultParamsInterceptorProvider, provideErrorHandlerInterceptorProvider, cookieManager)), resourceProvider))));
      // The attachment helper is memoized, but the worker factory itself is plain. Each worker
      // creation goes through the factoryProvider2 wrapper.
      this.factoryProvider2 = DeleteAttachmentWorker_Factory_Impl.createFactoryProvider(deleteAttachmentWorkerProvider = DeleteAttachmentWorker_Factory.create(attachmentHelperProvider = DoubleCheck.provider(AttachmentHelper_Factory.create(provideContextProvider))));
      this.devicePreferencesLocalDataSourceProvider = DevicePreferencesLocalDataSource_Factory.create(provideContextProvider);
      this.deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider = DoubleCheck.provider(DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper_Factory.create());
      Provider localPreferencesMapper = this.deviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapperProvider = DoubleCheck.provider(DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper_Factory.create());
      // The device preferences repository is unscoped. The sound manager on the next line and the
      // notification manager below each receive a separate repository instance per get().
      DevicePreferencesDataRepository_Factory devicePreferencesDataRepositoryFactory = (DevicePreferencesDataRepository_Factory) (this.devicePreferencesDataRepositoryProvider = DevicePreferencesDataRepository_Factory.create(provideContextProvider, (javax.inject.Provider) preferenceDataManagerProvider, devicePreferencesLocalDataSourceProvider, (javax.inject.Provider) deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider, localPreferencesMapper));
      this.notificationSoundManagerImplProvider = DoubleCheck.provider(NotificationSoundManagerImpl_Factory.create(provideContextProvider, (javax.inject.Provider) preferenceDataManagerProvider, resourceProvider, (javax.inject.Provider) devicePreferencesDataRepositoryFactory));
      this.permissionManagerImplProvider = DoubleCheck.provider(PermissionManagerImpl_Factory.create(provideContextProvider));
      // The volume-control scheduler is unscoped. It is passed both to the notification manager
      // and to the sound-level reset worker, and each get() calls the module anew.
      RxModule_ProvideVolumeControlSchedulerFactory volumeControlSchedulerFactory = (RxModule_ProvideVolumeControlSchedulerFactory) (this.provideVolumeControlSchedulerProvider = RxModule_ProvideVolumeControlSchedulerFactory.create(rxModuleParam));
      // The notification manager is assigned inline here because the sound-level worker takes it.
      // The notification action manager later reuses the same memoized instance.
      this.factoryProvider3 = SoundLevelResetWorker_Factory_Impl.createFactoryProvider(soundLevelResetWorkerProvider = SoundLevelResetWorker_Factory.create(notificationManagerImplProvider = DoubleCheck.provider(NotificationManagerImpl_Factory.create(provideContextProvider, (javax.inject.Provider) deviceManagerImplProvider, (javax.inject.Provider) devicePreferencesDataRepositoryProvider, (javax.inject.Provider) notificationSoundManagerImplProvider, (javax.inject.Provider) permissionManagerImplProvider, volumeControlSchedulerFactory)), (javax.inject.Provider) notificationSoundManagerImplProvider, provideVolumeControlSchedulerProvider));
      // Each of these providers returns a new subcomponent factory on every get(), bound to this
      // component so the subcomponent can reach app-level bindings. No subcomponent is built until
      // one is requested.
      this.oGFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.Factory get() {
          return new OGFirebaseMessagingServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.notificationActionReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory get() {
          return new NotificationActionReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.notificationDismissReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.Factory get() {
          return new NotificationDismissReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.fileDownloadManagerReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory get() {
          return new FileDownloadManagerReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.appUpdatedReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory get() {
          return new AppUpdatedReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.splashActivitySubcomponentFactoryProvider = new Provider<UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory>() {
        @Override
        public UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>() {
        @Override
        public UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.deepLinkHandlerActivitySubcomponentFactoryProvider = new Provider<UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory>() {
        @Override
        public UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory get() {
          return new DeepLinkHandlerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pushNavigationHandlerActivitySubcomponentFactoryProvider = new Provider<UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.Factory>() {
        @Override
        public UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.Factory get() {
          return new PushNavigationHandlerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The OAuth state store is backed by a shared-preference store assigned inline. Both are
      // memoized, so login interactors reading and writing OAuth state see one store.
      this.defaultOAuthStateStoreProvider = DoubleCheck.provider(DefaultOAuthStateStore_Factory.create(oAuthStateSharedPreferenceStoreProvider = DoubleCheck.provider(OAuthStateSharedPreferenceStore_Factory.create(provideContextProvider))));
      this.provideMainSchedulerProvider = RxModule_ProvideMainSchedulerFactory.create(rxModuleParam);
      // The user realm store follows the same pattern, with one memoized shared-preference store
      // underneath.
      this.defaultUserRealmStoreProvider = DoubleCheck.provider(DefaultUserRealmStore_Factory.create(userRealmSharedPreferenceStoreProvider = DoubleCheck.provider(UserRealmSharedPreferenceStore_Factory.create(provideContextProvider))));
      // Unscoped, so each login interactor gets its own login repository factory over the shared
      // Retrofit instance.
      this.defaultLoginRepositoryFactoryProvider = DefaultLoginRepositoryFactory_Factory.create(provideRetrofitProvider);
      this.runtimeStorageProvider = DoubleCheck.provider(RuntimeStorage_Factory.create());
      // The user DAO comes from the same memoized account database as the account DAO.
      this.provideUserDaoProvider = DoubleCheck.provider(OpsgenieDatabaseModule_ProvideUserDaoFactory.create(provideAccountDatabaseProvider));
      this.userToUserEntityMapperProvider = DoubleCheck.provider(UserToUserEntityMapper_Factory.create());
      Provider userEntityMapper = this.userEntityToUserMapperProvider = DoubleCheck.provider(UserEntityToUserMapper_Factory.create());
      this.defaultUserProvider = DoubleCheck.provider(DefaultUserProvider_Factory.create(provideUserDaoProvider, (javax.inject.Provider) userToUserEntityMapperProvider, userEntityMapper));
      // The login interactors are unscoped and built fresh per get(). Local-account login also
      // needs the auth API and the OAuth state store assigned above.
      this.loginWithLocalAccountIdInteractorProvider = LoginWithLocalAccountIdInteractor_Factory.create(provideAuthApiProvider, (javax.inject.Provider) defaultOAuthStateStoreProvider, (javax.inject.Provider) defaultAccountProvider, (javax.inject.Provider) defaultLoginRepositoryFactoryProvider);
      this.loginWithPasswordOrTokenInteractorProvider = LoginWithPasswordOrTokenInteractor_Factory.create((javax.inject.Provider) defaultAccountProvider, (javax.inject.Provider) defaultLoginRepositoryFactoryProvider);
      AnonymousLoginAnalyticTracker_Factory anonymousLoginAnalyticTrackerFactory = (AnonymousLoginAnalyticTracker_Factory) (this.anonymousLoginAnalyticTrackerProvider = AnonymousLoginAnalyticTracker_Factory.create((javax.inject.Provider) defaultOpsgenieAnonymousTrackerProvider));
      // The login interactor chooses between the two login paths on the previous lines. All of
      // them, plus the anonymous login tracker, must already be assigned.
      this.loginInteractorProvider = LoginInteractor_Factory.create((javax.inject.Provider) defaultUserRealmStoreProvider, loginWithLocalAccountIdInteractorProvider, loginWithPasswordOrTokenInteractorProvider, anonymousLoginAnalyticTrackerFactory);
      GetAuthenticationTypeInteractor_Factory authenticationTypeInteractorFactory = (GetAuthenticationTypeInteractor_Factory) (this.getAuthenticationTypeInteractorProvider = GetAuthenticationTypeInteractor_Factory.create((javax.inject.Provider) defaultLoginRepositoryFactoryProvider));
      // The cached login interactor depends on the full login interactor and the authentication
      // type interactor. It is wired only after both, and it is unscoped like them.
      this.cachedLoginInteractorProvider = CachedLoginInteractor_Factory.create((javax.inject.Provider) cookieManagerImplProvider, (javax.inject.Provider) defaultAccountProvider, loginInteractorProvider, (javax.inject.Provider) defaultOAuthStateStoreProvider, resourceProvider, (javax.inject.Provider) defaultUserRealmStoreProvider, authenticationTypeInteractorFactory);
      // The three push interactors share the memoized authenticated Retrofit creator. Each get()
      // builds a new interactor.
      this.pushAckAlertInteractorProvider = PushAckAlertInteractor_Factory.create(provideAuthenticatedRetrofitCreatorProvider);
      this.pushCloseAlertInteractorProvider = PushCloseAlertInteractor_Factory.create(provideAuthenticatedRetrofitCreatorProvider);
      this.pushMuteAlertsInteractorProvider = PushMuteAlertsInteractor_Factory.create(provideAuthenticatedRetrofitCreatorProvider);
      DefaultNotificationAnalyticsTracker_Factory notificationAnalyticsTrackerFactory = (DefaultNotificationAnalyticsTracker_Factory) (this.defaultNotificationAnalyticsTrackerProvider = DefaultNotificationAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieAnonymousTrackerProvider));
      // The notification action manager needs the cached login interactor and all three push
      // interactors. It therefore sits after them, and it is memoized so actions share one
      // manager.
      this.notificationActionManagerImplProvider = DoubleCheck.provider(NotificationActionManagerImpl_Factory.create(applicationProvider, (javax.inject.Provider) defaultAuthenticationStoreProvider, (javax.inject.Provider) defaultAccountProvider, resourceProvider, (javax.inject.Provider) notificationManagerImplProvider, (javax.inject.Provider) defaultAuthenticationDelegateProvider, cachedLoginInteractorProvider, pushAckAlertInteractorProvider, pushCloseAlertInteractorProvider, pushMuteAlertsInteractorProvider, (javax.inject.Provider) notificationAnalyticsTrackerFactory));
      this.appManagerImplProvider = DoubleCheck.provider(AppManagerImpl_Factory.create(provideContextProvider));
      this.notificationChannelManagerImplProvider = DoubleCheck.provider(NotificationChannelManagerImpl_Factory.create(provideContextProvider, resourceProvider));
      // Not memoized: each get() asks the module for the messaging instance again.
      this.provideFirebaseMessagingProvider = FirebaseMessagingModule_ProvideFirebaseMessagingFactory.create(firebaseMessagingModuleParam);
      // The transition config reads the same memoized experiments client used by the read-only
      // config above.
      this.defaultTransitionConfigProvider = DoubleCheck.provider(DefaultTransitionConfigProvider_Factory.create(providesExperimentsClientProvider));
    }
  }
}
