package com.brinolix.opsgenie.di.component;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.OpsGenieApplication_MembersInjector;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationDelegate;
import com.brinolix.opsgenie.authentication.DefaultAuthenticationStore;
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider;
import com.brinolix.opsgenie.device.AppManagerImpl;
import com.brinolix.opsgenie.device.DeviceManagerImpl;
import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver;
import com.brinolix.opsgenie.device.NotificationActionManagerImpl;
import com.brinolix.opsgenie.device.NotificationChannelManagerImpl;
import com.brinolix.opsgenie.device.NotificationManagerImpl;
import com.brinolix.opsgenie.device.NotificationSoundManagerImpl;
import com.brinolix.opsgenie.device.OpsgenieDevicePolicyManagerImpl;
import com.brinolix.opsgenie.device.PermissionManagerImpl;
import com.brinolix.opsgenie.device.WorkerManagerImpl;
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule;
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule;
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;
import com.brinolix.opsgenie.di.module.app.ContextModule;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule;
import com.brinolix.opsgenie.di.module.app.LifecycleModule;
import com.brinolix.opsgenie.di.module.app.ManagerModule;
import com.brinolix.opsgenie.di.module.app.ManagerModule_ProvideDownloadManagerFactory;
import com.brinolix.opsgenie.di.module.app.NetworkModule;
import com.brinolix.opsgenie.di.module.app.RxModule;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule;
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule;
import com.brinolix.opsgenie.domain.interactor.pushnotification.UpdatePushNotificationStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.UpdatePushNotificationStatusInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule;
import com.brinolix.opsgenie.domain.model.mappers.IncidentTimelineEntryMapper;
import com.brinolix.opsgenie.domain.model.mappers.IncidentTimelineEntryMapper_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerHelper;
import com.brinolix.opsgenie.download.FileDownloadManagerHelper_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerImpl;
import com.brinolix.opsgenie.download.FileDownloadManagerImpl_Factory;
import com.brinolix.opsgenie.experiments.ExperimentsClient;
import com.brinolix.opsgenie.featureflag.migration.DefaultMigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.migration.DefaultMigrationConfigProvider_Factory;
import com.brinolix.opsgenie.initializer.AtlassianIdentityInitializer;
import com.brinolix.opsgenie.initializer.AtlassianIdentityInitializer_MembersInjector;
import com.brinolix.opsgenie.initializer.DeleteAttachmentWorkerInitializer;
import com.brinolix.opsgenie.initializer.DeleteAttachmentWorkerInitializer_MembersInjector;
import com.brinolix.opsgenie.initializer.DevicePolicyEnforcedEmailObserverInitializer;
import com.brinolix.opsgenie.initializer.DevicePolicyEnforcedEmailObserverInitializer_MembersInjector;
import com.brinolix.opsgenie.initializer.OAuthTokenUpdateWorkerInitializer;
import com.brinolix.opsgenie.initializer.OAuthTokenUpdateWorkerInitializer_MembersInjector;
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker;
import com.brinolix.opsgenie.notification.router.NotificationActionRouter;
import com.brinolix.opsgenie.notification.router.NotificationActionRouter_Factory;
import com.brinolix.opsgenie.notification.router.RemoteMessageRouter;
import com.brinolix.opsgenie.notification.router.RemoteMessageRouter_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment_MembersInjector;
import com.brinolix.opsgenie.util.AttachmentHelper;
import com.brinolix.opsgenie.util.ResourceProvider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Scheduler;

import retrofit2.Retrofit;

/**
 * Dagger object graph for the app. Nested classes hold the app scope and the per-fragment scopes,
 * each linked to the parent scopes it reads from.
 */
public final class DaggerAppComponent {

  /**
   * App-level scope. Any provider wrapped in DoubleCheck here hands out one instance for the life
   * of this component. Subcomponents reach these singletons through the appComponentImpl
   * reference.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference so that factories and subcomponents created below can be given this component
     * as their parent.
     */
    private final AppComponentImpl appComponentImpl = this;
    private Provider<Application> applicationProvider;
    private Provider<DefaultAuthenticationDelegate> defaultAuthenticationDelegateProvider;
    private Provider<AppLockProvider> provideAppLockProvider;
    private Provider<DefaultAuthenticationStore> defaultAuthenticationStoreProvider;
    private Provider<DeviceManagerImpl> deviceManagerImplProvider;
    private Provider<OpsgenieDevicePolicyManagerImpl> opsgenieDevicePolicyManagerImplProvider;
    private Provider<WorkerManagerImpl> workerManagerImplProvider;
    private Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider;
    private Provider<Lifecycle> provideGlobalLifecycleProvider;
    private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;
    private Provider<DevicePolicyApi> provideDevicePolicyProvider;
    private Provider<DeviceComplianceModuleApi> provideDeviceComplianceProvider;
    private Provider<AuthApi> provideAuthApiProvider;
    private Provider<ExperimentsClient> providesExperimentsClientProvider;
    private Provider<DefaultAccountProvider> defaultAccountProvider;
    private Provider<DefaultMigrationConfigProvider> defaultMigrationConfigProvider;
    private Provider<IncidentTimelineEntryMapper> incidentTimelineEntryMapperProvider;
    private Provider<Context> provideContextProvider;
    private Provider<AttachmentHelper> attachmentHelperProvider;
    private Provider<DownloadManager> provideDownloadManagerProvider;
    private Provider<FileDownloadManagerHelper> fileDownloadManagerHelperProvider;
    private Provider<FileDownloadManagerImpl> fileDownloadManagerImplProvider;
    private Provider<AuthenticatedRetrofitFactory> provideAuthenticatedRetrofitCreatorProvider;
    private Provider<AppManagerImpl> appManagerImplProvider;
    private Provider<NotificationManagerImpl> notificationManagerImplProvider;
    private Provider<NotificationChannelManagerImpl> notificationChannelManagerImplProvider;
    private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;
    private Provider<DefaultNotificationAnalyticsTracker> defaultNotificationAnalyticsTrackerProvider;
    private Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<UpdatePushNotificationStatusInteractor> updatePushNotificationStatusInteractorProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<PermissionManagerImpl> permissionManagerImplProvider;
    private Provider<RemoteMessageRouter> remoteMessageRouterProvider;
    private Provider<NotificationActionManagerImpl> notificationActionManagerImplProvider;
    private Provider<NotificationSoundManagerImpl> notificationSoundManagerImplProvider;
    private Provider<Scheduler> provideVolumeControlSchedulerProvider;
    private Provider<NotificationActionRouter> notificationActionRouterProvider;

    /**
     * Wires the providers that depend on ones assigned earlier. Each factory keeps the provider
     * object it is passed at creation time. So every field read here, such as
     * providesExperimentsClientProvider, applicationProvider and defaultAccountProvider, must
     * already be assigned before this runs. A field still null at this point stays null inside the
     * factory and fails only on the first get().
     */
    private void initialize2(final FirebaseMessagingModule firebaseMessagingModuleParam, final DevicePolicyModule devicePolicyModuleParam, final AtlassianLocalAuthModule atlassianLocalAuthModuleParam, final AtlassianModule atlassianModuleParam, final NetworkModule networkModuleParam, final OkHttpClientModule okHttpClientModuleParam, final ManagerModule managerModuleParam, final AtlassianAnalyticsModule atlassianAnalyticsModuleParam, final AuthenticatedElevationModule authenticatedElevationModuleParam, final LifecycleModule lifecycleModuleParam, final RxModule rxModuleParam, final ContextModule contextModuleParam, final AtlassianOAuthModule atlassianOAuthModuleParam, final Application applicationParam) {
      // DoubleCheck memoizes with thread-safe double-checked locking, so every consumer shares one
      // config provider per app component.
      this.defaultMigrationConfigProvider = DoubleCheck.provider(DefaultMigrationConfigProvider_Factory.create(providesExperimentsClientProvider));
      this.incidentTimelineEntryMapperProvider = DoubleCheck.provider(IncidentTimelineEntryMapper_Factory.create());
      // Not wrapped in DoubleCheck, so every get() asks the module again. Only the wrapping helper
      // below turns it into a single shared instance.
      this.provideDownloadManagerProvider = ManagerModule_ProvideDownloadManagerFactory.create(managerModuleParam, applicationProvider);
      // Assigned after provideDownloadManagerProvider because it captures that field. Swapping
      // these two lines would hand the helper a null provider.
      this.fileDownloadManagerHelperProvider = DoubleCheck.provider(FileDownloadManagerHelper_Factory.create(provideContextProvider, provideDownloadManagerProvider, attachmentHelperProvider));
      // Must follow the helper line for the same reason: it captures
      // fileDownloadManagerHelperProvider.
      this.fileDownloadManagerImplProvider = DoubleCheck.provider(FileDownloadManagerImpl_Factory.create(fileDownloadManagerHelperProvider));
      // Unscoped, so each injection point gets a new interactor. The raw casts only change the
      // static type of the field. The same provider object is passed, so any scoping on it is
      // kept.
      this.addMobileDestinationInteractorProvider = AddMobileDestinationInteractor_Factory.create(provideAuthenticatedRetrofitCreatorProvider, (javax.inject.Provider) defaultAuthenticationStoreProvider, (javax.inject.Provider) appManagerImplProvider, (javax.inject.Provider) deviceManagerImplProvider, (javax.inject.Provider) notificationChannelManagerImplProvider, provideFirebaseMessagingProvider, (javax.inject.Provider) defaultNotificationAnalyticsTrackerProvider);
      // Also unscoped: a new interactor per get().
      this.updatePushNotificationStatusInteractorProvider = UpdatePushNotificationStatusInteractor_Factory.create(provideRetrofitProvider);
      // Captures the two interactor providers assigned just above, so it must stay below them. The
      // router itself is memoized, so it receives one interactor of each kind from its own
      // provider calls, not one per message.
      this.remoteMessageRouterProvider = DoubleCheck.provider(RemoteMessageRouter_Factory.create((javax.inject.Provider) defaultAccountProvider, (javax.inject.Provider) notificationManagerImplProvider, (javax.inject.Provider) notificationChannelManagerImplProvider, addMobileDestinationInteractorProvider, updatePushNotificationStatusInteractorProvider, (javax.inject.Provider) opsgenieDevicePolicyManagerImplProvider, resourceProvider, (javax.inject.Provider) permissionManagerImplProvider, (javax.inject.Provider) defaultNotificationAnalyticsTrackerProvider));
      // The volume-control scheduler comes from its own provider field. This is separate from any
      // general scheduler binding.
      this.notificationActionRouterProvider = DoubleCheck.provider(NotificationActionRouter_Factory.create((javax.inject.Provider) notificationActionManagerImplProvider, (javax.inject.Provider) notificationManagerImplProvider, (javax.inject.Provider) notificationSoundManagerImplProvider, (javax.inject.Provider) defaultNotificationAnalyticsTrackerProvider, provideVolumeControlSchedulerProvider));
    }

    @Override
    public void inject(OAuthTokenUpdateWorkerInitializer oauthTokenUpdateWorkerInitializer) {
      injectOAuthTokenUpdateWorkerInitializer(oauthTokenUpdateWorkerInitializer);
    }

    @Override
    public void inject(
        DeleteAttachmentWorkerInitializer deleteAttachmentWorkerInitializer) {
      injectDeleteAttachmentWorkerInitializer(deleteAttachmentWorkerInitializer);
    }

    @Override
    public void inject(
        DevicePolicyEnforcedEmailObserverInitializer devicePolicyEnforcedEmailObserverInitializer) {
      injectDevicePolicyEnforcedEmailObserverInitializer(devicePolicyEnforcedEmailObserverInitializer);
    }

    @Override
    public void inject(AtlassianIdentityInitializer atlassianIdentityInitializer) {
      injectAtlassianIdentityInitializer(atlassianIdentityInitializer);
    }

    @Override
    public void inject(OpsGenieApplication opsgenieApplication) {
      injectOpsGenieApplication(opsgenieApplication);
    }

    /**
     * Returns a new factory on each call. Every authenticated component it builds shares this app
     * component, and so shares its singletons.
     */
    @Override
    public AuthenticatedComponent.Factory getAuthenticatedComponentFactory() {
      return new AuthenticatedComponentFactory(appComponentImpl);
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
      // Builds a new injector on each call. The second map, for string-keyed bindings, is always
      // empty, so only the class-keyed factories can dispatch.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * get() runs at injection time, so the worker manager is created here if it does not exist
     * yet.
     */
    private OAuthTokenUpdateWorkerInitializer injectOAuthTokenUpdateWorkerInitializer(
        OAuthTokenUpdateWorkerInitializer instance) {
      OAuthTokenUpdateWorkerInitializer_MembersInjector.injectWorkerManager(instance, workerManagerImplProvider.get());
      return instance;
    }

    private DeleteAttachmentWorkerInitializer injectDeleteAttachmentWorkerInitializer(
        DeleteAttachmentWorkerInitializer instance) {
      DeleteAttachmentWorkerInitializer_MembersInjector.injectWorkerManager(instance, workerManagerImplProvider.get());
      return instance;
    }

    /**
     * Both members are resolved eagerly. The lifecycle and the observer exist before the
     * initializer's own code runs.
     */
    private DevicePolicyEnforcedEmailObserverInitializer injectDevicePolicyEnforcedEmailObserverInitializer(
        DevicePolicyEnforcedEmailObserverInitializer instance) {
      DevicePolicyEnforcedEmailObserverInitializer_MembersInjector.injectLifecycle(instance, provideGlobalLifecycleProvider.get());
      DevicePolicyEnforcedEmailObserverInitializer_MembersInjector.injectDevicePolicyEnforcedEmailObserver(instance, devicePolicyEnforcedEmailObserverProvider.get());
      return instance;
    }

    /**
     * The four device-policy and auth APIs are wrapped in Lazy, so each is built only on its first
     * get() and then kept. The experiments client and account provider are resolved right away.
     */
    private AtlassianIdentityInitializer injectAtlassianIdentityInitializer(
        AtlassianIdentityInitializer instance) {
      AtlassianIdentityInitializer_MembersInjector.injectDevicePolicyCoreModuleApi(instance, DoubleCheck.lazy(provideDevicePolicyCoreModuleApiProvider));
      AtlassianIdentityInitializer_MembersInjector.injectDevicePolicyApi(instance, DoubleCheck.lazy(provideDevicePolicyProvider));
      AtlassianIdentityInitializer_MembersInjector.injectDeviceComplianceModuleApi(instance, DoubleCheck.lazy(provideDeviceComplianceProvider));
      AtlassianIdentityInitializer_MembersInjector.injectAuthApi(instance, DoubleCheck.lazy(provideAuthApiProvider));
      AtlassianIdentityInitializer_MembersInjector.injectExperimentsClient(instance, providesExperimentsClientProvider.get());
      AtlassianIdentityInitializer_MembersInjector.injectAccountProvider(instance, defaultAccountProvider.get());
      return instance;
    }

    /**
     * Only the device manager is created during injection. The authentication store, delegate, app
     * lock and device policy manager are deferred through Lazy until the application first calls
     * get() on them. This keeps their construction out of the injection step. A Lazy over a scoped
     * provider still returns the app-wide instance.
     */
    private OpsGenieApplication injectOpsGenieApplication(OpsGenieApplication instance) {
      OpsGenieApplication_MembersInjector.injectDeviceManager(instance, deviceManagerImplProvider.get());
      OpsGenieApplication_MembersInjector.injectAuthenticationStore(instance, DoubleCheck.lazy(defaultAuthenticationStoreProvider));
      OpsGenieApplication_MembersInjector.injectAuthenticationDelegate(instance, DoubleCheck.lazy(defaultAuthenticationDelegateProvider));
      OpsGenieApplication_MembersInjector.injectAppLockProvider(instance, DoubleCheck.lazy(provideAppLockProvider));
      OpsGenieApplication_MembersInjector.injectOpsgenieDevicePolicyManager(instance, DoubleCheck.lazy(opsgenieDevicePolicyManagerImplProvider));
      // A new worker factory is built on every injection of the application.
      OpsGenieApplication_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      return instance;
    }
  }

  /**
   * Builds the per-fragment scope for AnnouncementsFragment. It keeps the app, authenticated and
   * main-activity scopes so that the fragment can read bindings from all three.
   */
  private static final class AnnouncementsFragmentSubcomponentFactory implements AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AnnouncementsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent create(
        AnnouncementsFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new AnnouncementsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Per-fragment scope. It holds only parent references and creates no providers of its own, so
   * every member comes from a parent scope.
   */
  private static final class AnnouncementsFragmentSubcomponentImpl implements AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent {
    private final AnnouncementsFragmentSubcomponentImpl announcementsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AnnouncementsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AnnouncementsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(AnnouncementsFragment instance) {
      injectAnnouncementsFragment(instance);
    }

    /**
     * The error logger comes from the authenticated scope's provider. The view model factory is
     * requested from the main-activity scope on each injection.
     */
    private AnnouncementsFragment injectAnnouncementsFragment(AnnouncementsFragment instance) {
      AnnouncementsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AnnouncementsFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Same structure as the announcements factory, but for the detail screen.
   */
  private static final class AnnouncementDetailFragmentSubcomponentFactory implements AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AnnouncementDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent create(
        AnnouncementDetailFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new AnnouncementDetailFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Detail-screen scope. Like the list scope, it creates nothing itself and draws every member
   * from its parents.
   */
  private static final class AnnouncementDetailFragmentSubcomponentImpl implements AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent {
    private final AnnouncementDetailFragmentSubcomponentImpl announcementDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AnnouncementDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AnnouncementDetailFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(AnnouncementDetailFragment instance) {
      injectAnnouncementDetailFragment(instance);
    }

    /**
     * Both members come from the authenticated scope. The analytics tracker is requested anew on
     * each injection through the accessor method.
     */
    private AnnouncementDetailFragment injectAnnouncementDetailFragment(
        AnnouncementDetailFragment instance) {
      AnnouncementDetailFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AnnouncementDetailFragment_MembersInjector.injectAnnouncementsAnalyticsTracker(instance, authenticatedComponentImpl.defaultAnnouncementsAnalyticsTracker());
      return instance;
    }
  }
}
