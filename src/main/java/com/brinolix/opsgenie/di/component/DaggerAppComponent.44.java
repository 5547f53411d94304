package com.brinolix.opsgenie.di.component;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider;
import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationDelegate;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationStore;
import com.brinolix.opsgenie.authentication.DefaultOAuthStateStore;
import com.brinolix.opsgenie.authentication.DefaultUserRealmStore;
import com.brinolix.opsgenie.authentication.OAuthStateSharedPreferenceStore;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.account.AccountDao;
import com.brinolix.opsgenie.base.internal.account.AccountEntityToAccountMapper;
import com.brinolix.opsgenie.base.internal.account.AccountToAccountEntityMapper;
import com.brinolix.opsgenie.base.internal.account.DatabaseEncryptionMigration;
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabase;
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseMigration1To2;
import com.brinolix.opsgenie.base.internal.encrypter.DefaultEncryptionProvider;
import com.brinolix.opsgenie.base.internal.encrypter.legacy.LegacyDecrypter;
import com.brinolix.opsgenie.base.internal.user.DefaultUserProvider;
import com.brinolix.opsgenie.base.internal.user.UserDao;
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource;
import com.brinolix.opsgenie.data.local.PreferenceDataManager;
import com.brinolix.opsgenie.data.local.encryption.Encrypter;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper;
import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.DefaultParamsInterceptor;
import com.brinolix.opsgenie.data.repository.DefaultLoginRepositoryFactory;
import com.brinolix.opsgenie.data.repository.DevicePreferencesDataRepository;
import com.brinolix.opsgenie.device.AppManagerImpl;
import com.brinolix.opsgenie.device.CookieManagerImpl;
import com.brinolix.opsgenie.device.DeviceManagerImpl;
import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver;
import com.brinolix.opsgenie.device.NotificationActionManagerImpl;
import com.brinolix.opsgenie.device.NotificationChannelManagerImpl;
import com.brinolix.opsgenie.device.NotificationManagerImpl;
import com.brinolix.opsgenie.device.NotificationSoundManagerImpl;
import com.brinolix.opsgenie.device.OpsgenieDevicePolicyManagerImpl;
import com.brinolix.opsgenie.device.PermissionManagerImpl;
import com.brinolix.opsgenie.device.PiPManagerImpl;
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_AppUpdatedReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_FileDownloadManagerReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationActionReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationDismissReceiver;
import com.brinolix.opsgenie.di.module.app.ServiceModule_FirebaseMessagingService;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_LoginActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.interactor.login.CachedLoginInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetAuthenticationTypeInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithLocalAccountIdInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushAckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushCloseAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushMuteAlertsInteractor;
import com.brinolix.opsgenie.domain.interactor.transition.GetReadonlyModeInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.model.mappers.IncidentTimelineEntryMapper;
import com.brinolix.opsgenie.download.FileDownloadManagerHelper;
import com.brinolix.opsgenie.download.FileDownloadManagerImpl;
import com.brinolix.opsgenie.experiments.DefaultExperimentsClient;
import com.brinolix.opsgenie.experiments.ExperimentsClient;
import com.brinolix.opsgenie.featureflag.migration.DefaultMigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.DefaultTransitionConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.readonly.DefaultReadOnlyConfigProvider;
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker;
import com.brinolix.opsgenie.notification.router.NotificationActionRouter;
import com.brinolix.opsgenie.notification.router.RemoteMessageRouter;
import com.brinolix.opsgenie.notification.service.DefaultAtlassianNotificationService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker;
import com.brinolix.opsgenie.util.AttachmentHelper;
import com.brinolix.opsgenie.util.ResourceProvider;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker_Factory;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker_Factory;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker_Factory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the app-level component and the subcomponents it creates. The factories below pass their
 * single AppComponentImpl into every subcomponent they build, so each subcomponent resolves shared
 * bindings through that parent.
 */
public final class DaggerAppComponent {

    /**
     * A factory that creates one authenticated graph per Account. It keeps no state apart from the
     * parent component, so calling create twice gives two independent components.
     */
    private static final class AuthenticatedComponentFactory implements AuthenticatedComponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private AuthenticatedComponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AuthenticatedComponent create(Account account) {
            // A null account is rejected here with a NullPointerException. Without this check it
            // would surface later, inside whichever binding first uses the account.
            Preconditions.checkNotNull(account);
            // Every call builds new network, OkHttp, analytics and identifier module instances.
            // Nothing held by a module is carried over from the component made for an earlier
            // account.
            return new DaggerAppComponent.AuthenticatedComponentImpl(appComponentImpl, new AuthenticatedNetworkModule(), new AuthenticatedOkHttpClientModule(), new AuthenticatedAnalyticsModule(), new AuthenticatedAtlassianIdentifiersModule(), account);
        }
    }

    /**
     * The per-account graph. Its Retrofit comes from provideRetrofitProvider, which is a separate
     * field from the app-level provideRetrofitProvider in AppComponentImpl, so the two Retrofit
     * instances are never interchangeable.
     */
    private static final class AuthenticatedComponentImpl implements AuthenticatedComponent {
        private Provider<Retrofit> provideRetrofitProvider;

        @Override
        public DispatchingAndroidInjector<Object> androidInjector() {
            // A new dispatching injector is built on each call. Only the class-keyed factory map
            // is supplied; the string-keyed map is always empty.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        @Override
        public Retrofit retrofit() {
            // Whether repeated calls return the same Retrofit depends on how
            // provideRetrofitProvider is bound, not on this method.
            return provideRetrofitProvider.get();
        }
    }

    /**
     * Creates the injector for one AppUpdatedReceiver. A null receiver fails immediately in
     * create.
     */
    private static final class AppUpdatedReceiverSubcomponentFactory implements BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private AppUpdatedReceiverSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent create(AppUpdatedReceiver instance) {
            Preconditions.checkNotNull(instance);
            return new DaggerAppComponent.AppUpdatedReceiverSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * The receiver passed to the constructor is not stored. Injection acts only on the instance
     * given to inject(), which is the one that gets its fields set.
     */
    private static final class AppUpdatedReceiverSubcomponentImpl implements BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent {
        private final DaggerAppComponent.AppUpdatedReceiverSubcomponentImpl appUpdatedReceiverSubcomponentImpl = this;

        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private AppUpdatedReceiverSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, AppUpdatedReceiver instanceParam) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Builds a new interactor on every call, so each injected receiver gets its own
         * GetRealmInfoInteractor. The login repository factory behind it still comes from the
         * parent component.
         */
        private GetRealmInfoInteractor getRealmInfoInteractor() {
            return new GetRealmInfoInteractor(appComponentImpl.defaultLoginRepositoryFactory());
        }

        @Override
        public void inject(AppUpdatedReceiver receiver) {
            injectAppUpdatedReceiver(receiver);
        }

        /**
         * Sets the receiver's fields in this order and returns the same instance it was given. All
         * values other than the realm interactor come from the parent component's providers.
         * Whether they are shared with the rest of the app depends on how those providers are
         * bound.
         */
        private AppUpdatedReceiver injectAppUpdatedReceiver(AppUpdatedReceiver instance) {
            AppUpdatedReceiver_MembersInjector.injectAccountProvider(instance, appComponentImpl.defaultAccountProvider.get());
            AppUpdatedReceiver_MembersInjector.injectGetRealmInfoInteractor(instance, getRealmInfoInteractor());
            AppUpdatedReceiver_MembersInjector.injectUserRealmStore(instance, appComponentImpl.defaultUserRealmStoreProvider.get());
            AppUpdatedReceiver_MembersInjector.injectLoginWithPasswordOrTokenInteractor(instance, appComponentImpl.loginWithPasswordOrTokenInteractor());
            AppUpdatedReceiver_MembersInjector.injectNotificationChannelManager(instance, appComponentImpl.notificationChannelManagerImplProvider.get());
            return instance;
        }
    }

    /**
     * The application-wide graph. These provider fields are neither final nor initialised at their
     * declarations. Calling get() on one before it has been assigned throws a
     * NullPointerException, so any provider that another one depends on must be assigned first.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<Context> provideContextProvider;

        private Provider<Application> applicationProvider;

        private Provider<NotificationSoundManagerImpl> notificationSoundManagerImplProvider;

        /**
         * Three providers share the type Provider<Scheduler>: volume control, computation and
         * main. Passing one where another is expected still compiles, so the field name is the
         * only guard.
         */
        private Provider<Scheduler> provideVolumeControlSchedulerProvider;

        /**
         * The concrete worker factory is kept next to factoryProvider, which exposes
         * NotificationChannelBackupWorker.Factory. The numbered fields follow the same pattern:
         * factoryProvider2 is DeleteAttachmentWorker's and factoryProvider3 is
         * SoundLevelResetWorker's.
         */
        private NotificationChannelBackupWorker_Factory notificationChannelBackupWorkerProvider;

        private Provider<NotificationChannelBackupWorker.Factory> factoryProvider;

        private Provider<Scheduler> provideComputationSchedulerProvider;

        private Provider<NotificationManagerImpl> notificationManagerImplProvider;

        private Provider<DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper> deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider;

        private Provider<DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper> deviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapperProvider;

        private Provider<OpsgenieDevicePolicyManagerImpl> opsgenieDevicePolicyManagerImplProvider;

        private Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider;

        private Provider<AppManagerImpl> appManagerImplProvider;

        private Provider<PiPManagerImpl> piPManagerImplProvider;

        private Provider<RuntimeStorage> runtimeStorageProvider;

        private Provider<ResourceProvider> resourceProvider;

        private Provider<CookieManagerImpl> cookieManagerImplProvider;

        private Provider<DeviceManagerImpl> deviceManagerImplProvider;

        private Provider<AttachmentHelper> attachmentHelperProvider;

        private Provider<DeleteAttachmentWorker.Factory> factoryProvider2;

        private Provider<Scheduler> provideMainSchedulerProvider;

        /**
         * The concrete factory backing factoryProvider2, which is declared above it.
         */
        private DeleteAttachmentWorker_Factory deleteAttachmentWorkerProvider;

        private Provider<PermissionManagerImpl> permissionManagerImplProvider;

        /**
         * The receiver and service subcomponent factories from here down are supplied through
         * providers, so a factory is obtained only when get() is called.
         */
        private Provider<BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory> appUpdatedReceiverSubcomponentFactoryProvider;

        private Provider<ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.Factory> oGFirebaseMessagingServiceSubcomponentFactoryProvider;

        private Provider<BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory> fileDownloadManagerReceiverSubcomponentFactoryProvider;

        private Provider<FileDownloadManagerHelper> fileDownloadManagerHelperProvider;

        private Provider<FileDownloadManagerImpl> fileDownloadManagerImplProvider;

        private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

        private Provider<NotificationActionManagerImpl> notificationActionManagerImplProvider;

        private Provider<BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory> notificationActionReceiverSubcomponentFactoryProvider;

        private Provider<NotificationActionRouter> notificationActionRouterProvider;

        private Provider<BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.Factory> notificationDismissReceiverSubcomponentFactoryProvider;

        private Provider<NotificationChannelManagerImpl> notificationChannelManagerImplProvider;

        private Provider<Lifecycle> provideGlobalLifecycleProvider;

        private Provider<CoroutineScope> provideGlobalLifecycleCoroutineScopeProvider;

        /**
         * Several fields are named after the type they provide, so a name ending in "Provider" can
         * be a Provider of a provider class. Examples are this field, defaultAccountProvider,
         * resourceProvider, defaultUserProvider and the config providers. get() returns the
         * provider object itself, not the value it manages.
         */
        private Provider<DefaultEncryptionProvider> defaultEncryptionProvider;

        private Provider<AccountDao> provideAccountDaoProvider;

        private Provider<DefaultAuthenticationStore> defaultAuthenticationStoreProvider;

        private Provider<DefaultAccountProvider> defaultAccountProvider;

        private Provider<AccountEntityToAccountMapper> accountEntityToAccountMapperProvider;

        private Provider<AccountToAccountEntityMapper> accountToAccountEntityMapperProvider;

        /**
         * The 1-to-2 migration has its own provider next to the database provider. A schema change
         * that adds a version also needs a migration binding here.
         */
        private Provider<OpsgenieDatabaseMigration1To2> opsgenieDatabaseMigration1To2Provider;

        private Provider<OpsgenieDatabase> provideAccountDatabaseProvider;

        private Provider<UserDao> provideUserDaoProvider;

        private Provider<LegacyDecrypter> provideLegacyDecrypterProvider;

        /**
         * Moves stored data from the legacy decrypter's format to the current encryption provider.
         * Both of these are bound in this component.
         */
        private Provider<DatabaseEncryptionMigration> databaseEncryptionMigrationProvider;

        private Provider<IncidentTimelineEntryMapper> incidentTimelineEntryMapperProvider;

        private Provider<DefaultUserProvider> defaultUserProvider;

        private Provider<DefaultUserRealmStore> defaultUserRealmStoreProvider;

        private Provider<DefaultErrorHandlerInterceptor> provideErrorHandlerInterceptorProvider;

        /**
         * This is the mobilekit ExperimentsClient. The imported ExperimentsClient used by
         * providesExperimentsClientProvider is the app's own type, and the two are separate
         * bindings.
         */
        private Provider<com.atlassian.mobilekit.experiments.ExperimentsClient> providesMutableExperimentsClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * The app-level Retrofit, used outside any authenticated session. Per-account Retrofit
         * comes from AuthenticatedComponentImpl.
         */
        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<DefaultParamsInterceptor> provideDefaultParamsInterceptorProvider;

        private Provider<DownloadManager> provideDownloadManagerProvider;

        private Provider<DefaultExperimentsClient> defaultExperimentsClientProvider;

        private Provider<ExperimentsClient> providesExperimentsClientProvider;

        /**
         * The factory that authenticated code uses to obtain Retrofit, kept separate from the
         * unauthenticated Retrofit above.
         */
        private Provider<AuthenticatedRetrofitFactory> provideAuthenticatedRetrofitCreatorProvider;

        private Provider<DefaultAtlassianNotificationService> defaultAtlassianNotificationServiceProvider;

        private Provider<RemoteMessageRouter> remoteMessageRouterProvider;

        /**
         * The AuthenticatedComponent.Factory is itself provided from here, so code elsewhere in
         * the app can create an authenticated graph per Account.
         */
        private Provider<AuthenticatedComponent.Factory> getAuthenticatedComponentFactoryProvider;

        private Provider<DefaultOpsgenieAnonymousTracker> defaultOpsgenieAnonymousTrackerProvider;

        private Provider<DefaultNotificationAnalyticsTracker> defaultNotificationAnalyticsTrackerProvider;

        private Provider<Product> provideOpsgenieProductProvider;

        /**
         * Fully qualified so it is not confused with the app's own anonymous tracker bound just
         * above.
         */
        private Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking> provideAtlassianAnonymousTrackingProvider;

        private Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider;

        private Provider<AuthApi> provideAuthApiProvider;

        private Provider<CachedLoginInteractor> cachedLoginInteractorProvider;

        private Provider<PreferenceDataManager> preferenceDataManagerProvider;

        private Provider<DevicePreferencesLocalDataSource> devicePreferencesLocalDataSourceProvider;

        /**
         * The concrete factory backing factoryProvider3.
         */
        private SoundLevelResetWorker_Factory soundLevelResetWorkerProvider;

        private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

        private Provider<LocalAuthExtProvider> provideLocalAuthExtProvider;

        private Provider<LocalAuthModuleApi> provideLocalAuthApiProvider;

        private Provider<LocalAuthProductInfo> provideLocalProductInfoProvider;

        private Provider<GetReadonlyModeInformationInteractor> getReadonlyModeInformationInteractorProvider;

        private Provider<UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory> deepLinkHandlerActivitySubcomponentFactoryProvider;

        /**
         * Password or token login is provided both here and through
         * loginWithPasswordOrTokenInteractor(), which AppUpdatedReceiver uses.
         */
        private Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider;

        private Provider<LoginInteractor> loginInteractorProvider;

        private Provider<UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

        private Provider<UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.Factory> pushNavigationHandlerActivitySubcomponentFactoryProvider;

        private Provider<AppLockProvider> provideAppLockProvider;

        private Provider<DefaultOAuthStateStore> defaultOAuthStateStoreProvider;

        private Provider<OAuthStateSharedPreferenceStore> oAuthStateSharedPreferenceStoreProvider;

        private Provider<DefaultAuthenticationDelegate> defaultAuthenticationDelegateProvider;

        private Provider<DeviceComplianceModuleApi> provideDeviceComplianceProvider;

        private Provider<DevicePolicyApi> provideDevicePolicyProvider;

        private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<DefaultLoginRepositoryFactory> defaultLoginRepositoryFactoryProvider;

        private Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

        private Provider<DefaultTransitionConfigProvider> defaultTransitionConfigProvider;

        private Provider<DefaultMigrationConfigProvider> defaultMigrationConfigProvider;

        private Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider;

        private Provider<DefaultReadOnlyAnalyticsTracker> defaultReadOnlyAnalyticsTrackerProvider;

        private Provider<DefaultReadOnlyConfigProvider> defaultReadOnlyConfigProvider;

        private Provider<PushMuteAlertsInteractor> pushMuteAlertsInteractorProvider;

        private Provider<PushAckAlertInteractor> pushAckAlertInteractorProvider;

        private Provider<PushCloseAlertInteractor> pushCloseAlertInteractorProvider;

        private Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

        /**
         * The Encrypter used by the local preference data. It is a separate binding from
         * defaultEncryptionProvider, which backs account storage.
         */
        private Provider<Encrypter> provideEncrypterProvider;

        private Provider<DevicePreferencesDataRepository> devicePreferencesDataRepositoryProvider;

    }
}
