package com.brinolix.opsgenie.di.component;

import android.app.Application;
import android.content.Context;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.authentication.UserRealmSharedPreferenceStore;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker;
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider;
import com.brinolix.opsgenie.base.internal.user.UserEntityToUserMapper;
import com.brinolix.opsgenie.base.internal.user.UserToUserEntityMapper;
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource;
import com.brinolix.opsgenie.data.local.PreferenceDataManager;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper;
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper;
import com.brinolix.opsgenie.data.repository.DefaultLoginRepositoryFactory;
import com.brinolix.opsgenie.data.repository.DevicePreferencesDataRepository;
import com.brinolix.opsgenie.device.WorkerManagerImpl;
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule;
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_AppUpdatedReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_FileDownloadManagerReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationActionReceiver;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationDismissReceiver;
import com.brinolix.opsgenie.di.module.app.ContextModule;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule;
import com.brinolix.opsgenie.di.module.app.LifecycleModule;
import com.brinolix.opsgenie.di.module.app.ManagerModule;
import com.brinolix.opsgenie.di.module.app.NetworkModule;
import com.brinolix.opsgenie.di.module.app.RxModule;
import com.brinolix.opsgenie.di.module.app.ServiceModule_FirebaseMessagingService;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_LoginActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_SplashActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule;
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule;
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory;
import com.brinolix.opsgenie.di.worker.DaggerWorkerFactory;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.UpdatePushNotificationStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker;
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker;
import com.brinolix.opsgenie.worker.SoundLevelResetWorker;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import java.util.Map;

import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Holds the providers for the whole application. Every provider field stays null until the
   * constructor's two initialize steps have run, so no provider may be read before construction
   * ends.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final Application application;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory> deepLinkHandlerActivitySubcomponentFactoryProvider;

    private Provider<UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.Factory> pushNavigationHandlerActivitySubcomponentFactoryProvider;

    private Provider<UserRealmSharedPreferenceStore> userRealmSharedPreferenceStoreProvider;

    private Provider<PreferenceDataManager> preferenceDataManagerProvider;

    private Provider<DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper> deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider;

    private Provider<DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper> deviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapperProvider;

    private Provider<DefaultOpsgenieAnonymousTracker> defaultOpsgenieAnonymousTrackerProvider;

    private Provider<DefaultAccountProvider> defaultAccountProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<BroadcastReceiverModule_AppUpdatedReceiver.AppUpdatedReceiverSubcomponent.Factory> appUpdatedReceiverSubcomponentFactoryProvider;

    private Provider<BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory> fileDownloadManagerReceiverSubcomponentFactoryProvider;

    private Provider<BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory> notificationActionReceiverSubcomponentFactoryProvider;

    private Provider<BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.Factory> notificationDismissReceiverSubcomponentFactoryProvider;

    /**
     * The numeric suffixes do not follow the order of the map entries: factoryProvider belongs to
     * NotificationChannelBackupWorker, factoryProvider2 to DeleteAttachmentWorker and
     * factoryProvider3 to SoundLevelResetWorker.
     */
    private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

    private Provider<DeleteAttachmentWorker.Factory> factoryProvider2;

    private Provider<NotificationChannelBackupWorker.Factory> factoryProvider;

    private Provider<WorkerManagerImpl> workerManagerImplProvider;

    private Provider<ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.Factory> oGFirebaseMessagingServiceSubcomponentFactoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<UpdatePushNotificationStatusInteractor> updatePushNotificationStatusInteractorProvider;

    private Provider<UserToUserEntityMapper> userToUserEntityMapperProvider;

    private Provider<UserEntityToUserMapper> userEntityToUserMapperProvider;

    private AppComponentImpl(FirebaseMessagingModule firebaseMessagingModuleParam,
        DevicePolicyModule devicePolicyModuleParam,
        AtlassianLocalAuthModule atlassianLocalAuthModuleParam, AtlassianModule atlassianModuleParam,
        NetworkModule networkModuleParam, OkHttpClientModule okHttpClientModuleParam,
        ManagerModule managerModuleParam, AtlassianAnalyticsModule atlassianAnalyticsModuleParam,
        AuthenticatedElevationModule authenticatedElevationModuleParam,
        LifecycleModule lifecycleModuleParam, RxModule rxModuleParam,
        ContextModule contextModuleParam, AtlassianOAuthModule atlassianOAuthModuleParam,
        Application applicationParam) {
      // The application is stored before either initialize step, so it is already set while the
      // providers are created.
      this.application = applicationParam;
      initialize(firebaseMessagingModuleParam, devicePolicyModuleParam, atlassianLocalAuthModuleParam, atlassianModuleParam, networkModuleParam, okHttpClientModuleParam, managerModuleParam, atlassianAnalyticsModuleParam, authenticatedElevationModuleParam, lifecycleModuleParam, rxModuleParam, contextModuleParam, atlassianOAuthModuleParam, applicationParam);
      // Runs after initialize with the same module instances, so fields set in the first step are
      // already in place here.
      initialize2(firebaseMessagingModuleParam, devicePolicyModuleParam, atlassianLocalAuthModuleParam, atlassianModuleParam, networkModuleParam, okHttpClientModuleParam, managerModuleParam, atlassianAnalyticsModuleParam, authenticatedElevationModuleParam, lifecycleModuleParam, rxModuleParam, contextModuleParam, atlassianOAuthModuleParam, applicationParam);
    }

    /**
     * Built again on every call, so changes to the provider fields made after construction are
     * picked up.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each activity, receiver and service class to the provider of its injector factory;
      // nine entries, matching the size hint of 9. The providers are only stored here, not called,
      // so no subcomponent factory is built until a lookup asks for one. A repeated class key
      // makes build() throw IllegalArgumentException. The raw Provider casts are needed because
      // generic types are invariant: a provider of one subcomponent factory type is not a provider
      // of AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(OGFirebaseMessagingService.class, ((Provider) oGFirebaseMessagingServiceSubcomponentFactoryProvider)).put(NotificationActionReceiver.class, ((Provider) notificationActionReceiverSubcomponentFactoryProvider)).put(NotificationDismissReceiver.class, ((Provider) notificationDismissReceiverSubcomponentFactoryProvider)).put(FileDownloadManagerReceiver.class, ((Provider) fileDownloadManagerReceiverSubcomponentFactoryProvider)).put(AppUpdatedReceiver.class, ((Provider) appUpdatedReceiverSubcomponentFactoryProvider)).put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) loginActivitySubcomponentFactoryProvider)).put(DeepLinkHandlerActivity.class, ((Provider) deepLinkHandlerActivitySubcomponentFactoryProvider)).put(PushNavigationHandlerActivity.class, ((Provider) pushNavigationHandlerActivitySubcomponentFactoryProvider)).build();
    }

    private Map<Class<? extends ListenableWorker>, javax.inject.Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>> mapOfClassOfAndProviderOfBaseAssistedWorkerFactoryOf(
        ) {
      // Only these three worker classes get a factory; any other ListenableWorker class has no
      // entry in this map. ImmutableMap.of throws IllegalArgumentException on a repeated key, so
      // each worker class may appear once.
      return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>>of(NotificationChannelBackupWorker.class, ((javax.inject.Provider) factoryProvider), DeleteAttachmentWorker.class, ((javax.inject.Provider) factoryProvider2), SoundLevelResetWorker.class, ((javax.inject.Provider) factoryProvider3));
    }

    private DaggerWorkerFactory daggerWorkerFactory() {
      // Each call builds a new map and a new DaggerWorkerFactory; nothing here keeps the instance.
      return new DaggerWorkerFactory(mapOfClassOfAndProviderOfBaseAssistedWorkerFactoryOf());
    }

    private DevicePreferencesLocalDataSource devicePreferencesLocalDataSource() {
      // A new data source is created on every call. It takes the context from
      // provideContextProvider.
      return new DevicePreferencesLocalDataSource(provideContextProvider.get());
    }

    private DevicePreferencesDataRepository devicePreferencesDataRepository() {
      // Each repository gets its own local data source from devicePreferencesLocalDataSource().
      // The two mappers handle the two directions between device notification preferences and
      // their local form.
      return new DevicePreferencesDataRepository(provideContextProvider.get(), preferenceDataManagerProvider.get(), devicePreferencesLocalDataSource(), deviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapperProvider.get(), deviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapperProvider.get());
    }

    private DefaultReadOnlyAnalyticsTracker defaultReadOnlyAnalyticsTracker(
        ) {
      // Built anew on each call. It shares defaultOpsgenieAnonymousTrackerProvider with the
      // notification analytics tracker.
      return new DefaultReadOnlyAnalyticsTracker(defaultOpsgenieAnonymousTrackerProvider.get());
    }

    private DefaultNotificationAnalyticsTracker defaultNotificationAnalyticsTracker(
        ) {
      return new DefaultNotificationAnalyticsTracker(defaultOpsgenieAnonymousTrackerProvider.get());
    }

    private DefaultLoginRepositoryFactory defaultLoginRepositoryFactory() {
      // A new login repository factory per call, built from whatever Retrofit instance
      // provideRetrofitProvider returns.
      return new DefaultLoginRepositoryFactory(provideRetrofitProvider.get());
    }

    private LoginWithPasswordOrTokenInteractor loginWithPasswordOrTokenInteractor() {
      // Each interactor gets a fresh login repository factory, while the account comes from
      // defaultAccountProvider.
      return new LoginWithPasswordOrTokenInteractor(defaultAccountProvider.get(), defaultLoginRepositoryFactory());
    }

  }
}
