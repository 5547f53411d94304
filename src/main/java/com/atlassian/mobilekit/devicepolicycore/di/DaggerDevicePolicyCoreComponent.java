/*
 * Wires the device-policy core object graph for one Application and hands it to a
 * DevicePolicyCoreModule. factory().create checks the five inputs, then builds a component whose
 * constructor runs initialize once. initialize turns each input into a constant Provider and each
 * module binding into a Provider chained from the ones it needs. Most chained providers are
 * wrapped by DoubleCheck, so each such object is built lazily on its first get() and then reused
 * for the life of that component. inject later pulls six of these objects and writes them into the
 * module through the static methods of DevicePolicyCoreModule_MembersInjector.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;
import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule_MembersInjector;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl_Factory;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl_Factory;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.user.UserContextProvider;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDevicePolicyCoreComponent {
  private DaggerDevicePolicyCoreComponent() {
  }

  // Returns a new stateless Factory on each call, so separate create calls yield independent
  // components, each with its own cached objects.
  public static DevicePolicyCoreComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DevicePolicyCoreComponent.Factory {
    @Override
    public DevicePolicyCoreComponent create(Application application,
        DevicePolicyConfiguration configuration, AtlassianAnonymousTracking tracker,
        ExperimentsClient experimentsClient, UserContextProvider userContextProvider) {
      // Fails fast with a NullPointerException on any null argument, before any provider is built.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(tracker);
      Preconditions.checkNotNull(experimentsClient);
      Preconditions.checkNotNull(userContextProvider);
      // One new DevicePolicyCoreDaggerModule is created per component, and every binding factory
      // below calls its provide methods on that same instance.
      return new DevicePolicyCoreComponentImpl(new DevicePolicyCoreDaggerModule(), application, configuration, tracker, experimentsClient, userContextProvider);
    }
  }

  // Holds one Provider field per binding. The fields are assigned only in initialize and never
  // replaced, so any object a DoubleCheck provider returns is shared by every later inject on this
  // component.
  private static final class DevicePolicyCoreComponentImpl implements DevicePolicyCoreComponent {
    private final DevicePolicyCoreComponentImpl devicePolicyCoreComponentImpl = this;

    /**
     * The three constant providers wrap the create arguments, and each get() returns that same
     * argument object.
     */
    private Provider<Application> applicationProvider;

    private Provider<DevicePolicyConfiguration> configurationProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<DevicePolicyCoreAnalytics> provideDevicePolicyCoreAnalyticsProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppRestrictionsValueWrapper> provideDefaultValueWrapperProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<AppRestrictionsDataSource> provideAppRestrictionsDataSourceProvider;

    private Provider<DevicePolicyDataApi> provideDevicePolicyDataApiProvider;

    private Provider<AppRestrictionsRepository> provideAppRestrictionsRepositoryProvider;

    private Provider<DevicePolicyCoreRetrofitCreator> provideRetrofitCreatorProvider;

    private Provider<AtlassianPolicyServiceFactory> provideServiceFactoryProvider;

    private Provider<AtlassianPolicyDataSource> provideAtlassianPolicyDataSourceProvider;

    /**
     * Assigned without DoubleCheck, so each get() calls the module's provide method again. Its
     * only reader is the policy repository binding, which is cached, so in practice it is asked
     * once per component.
     */
    private Provider<BuildConfigInfo> provideBuildConfigProvider;

    private Provider<AtlassianPolicyRepository> provideDevicePolicyRepositoryProvider;

    /**
     * Also not cached itself. Its only reader is the scheduler binding, which is cached, so the
     * module builds one scheduler object per component through that path.
     */
    private Provider<MobileKitScheduler> provideMobileKitSchedulerProvider;

    private Provider<DevicePolicyScheduler> provideDevicePolicySchedulerProvider;

    private Provider<ActivityTrackerApi> provideActivityTrackerApiProvider;

    /**
     * Not cached itself. It is read only by the store binding, which caches its result, so one
     * store object exists per component.
     */
    private Provider<SilentPushNotificationStoreImpl> silentPushNotificationStoreImplProvider;

    private Provider<SilentPushNotificationStoreApi> provideSilentPushNotificationsStoreProvider;

    /**
     * Not cached itself, but it is read only through the cached handler binding, giving one
     * handler per component.
     */
    private Provider<RemoteNotificationsHandlerImpl> remoteNotificationsHandlerImplProvider;

    private Provider<RemoteNotificationsHandlerApi> provideRemoteNotificationHandlerProvider;

    private DevicePolicyCoreComponentImpl(DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModuleParam,
        Application applicationParam, DevicePolicyConfiguration configurationParam,
        AtlassianAnonymousTracking trackerParam, ExperimentsClient experimentsClientParam,
        UserContextProvider userContextProviderParam) {
      // All wiring happens in the constructor, so a component is fully set up before create
      // returns. At this point only providers exist, and no bound object has been built yet.
      initialize(devicePolicyCoreDaggerModuleParam, applicationParam, configurationParam, trackerParam, experimentsClientParam, userContextProviderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModuleParam,
        final Application applicationParam, final DevicePolicyConfiguration configurationParam,
        final AtlassianAnonymousTracking trackerParam, final ExperimentsClient experimentsClientParam,
        final UserContextProvider userContextProviderParam) {
      // Order matters here. Each factory's create captures the Provider fields passed to it at
      // that moment, so a field must be assigned before any line that passes it on. Moving a line
      // above its dependencies would hand a null provider to that factory.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.configurationProvider = InstanceFactory.create(configurationParam);
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(trackerParam);
      // DoubleCheck makes the clock a per-component singleton: the first get() runs the factory,
      // and later calls return the cached object.
      this.provideClockProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideClockFactory.create(devicePolicyCoreDaggerModuleParam));
      this.provideDevicePolicyCoreAnalyticsProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory.create(devicePolicyCoreDaggerModuleParam, atlassianAnonymousTrackingProvider));
      this.provideContextProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideContextFactory.create(devicePolicyCoreDaggerModuleParam, applicationProvider));
      this.provideDefaultValueWrapperProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory.create(devicePolicyCoreDaggerModuleParam));
      this.provideDispatcherProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory.create(devicePolicyCoreDaggerModuleParam));
      // Example of chaining: the first get() here triggers get() on the context, default value
      // wrapper, analytics and dispatcher providers before the module method runs. Each of those
      // is built once and reused by the other bindings.
      this.provideAppRestrictionsDataSourceProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory.create(devicePolicyCoreDaggerModuleParam, provideContextProvider, provideDefaultValueWrapperProvider, provideDevicePolicyCoreAnalyticsProvider, provideDispatcherProvider));
      this.provideDevicePolicyDataApiProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory.create(devicePolicyCoreDaggerModuleParam));
      this.provideAppRestrictionsRepositoryProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory.create(devicePolicyCoreDaggerModuleParam, provideAppRestrictionsDataSourceProvider, provideDevicePolicyDataApiProvider, provideDevicePolicyCoreAnalyticsProvider, provideDispatcherProvider));
      this.provideRetrofitCreatorProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory.create(devicePolicyCoreDaggerModuleParam));
      this.provideServiceFactoryProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory.create(devicePolicyCoreDaggerModuleParam, provideRetrofitCreatorProvider));
      this.provideAtlassianPolicyDataSourceProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory.create(devicePolicyCoreDaggerModuleParam, provideServiceFactoryProvider, configurationProvider, provideDevicePolicyCoreAnalyticsProvider, provideClockProvider));
      // Assigned without DoubleCheck, so every get() on this field calls the module again.
      this.provideBuildConfigProvider = DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory.create(devicePolicyCoreDaggerModuleParam);
      this.provideDevicePolicyRepositoryProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory.create(devicePolicyCoreDaggerModuleParam, provideAtlassianPolicyDataSourceProvider, provideDevicePolicyDataApiProvider, provideClockProvider, provideDevicePolicyCoreAnalyticsProvider, provideDispatcherProvider, provideBuildConfigProvider));
      // Same uncached pattern. It depends on the context provider, which is already cached, so
      // every scheduler built here sees the same context.
      this.provideMobileKitSchedulerProvider = DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory.create(devicePolicyCoreDaggerModuleParam, provideContextProvider);
      this.provideDevicePolicySchedulerProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory.create(devicePolicyCoreDaggerModuleParam, provideDevicePolicyRepositoryProvider, provideDispatcherProvider, provideDevicePolicyDataApiProvider, provideMobileKitSchedulerProvider, provideClockProvider));
      this.provideActivityTrackerApiProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory.create(devicePolicyCoreDaggerModuleParam, applicationProvider));
      // The concrete store is built by its own factory from context and dispatcher. The next line
      // binds it to the SilentPushNotificationStoreApi type through the module and caches the
      // result.
      this.silentPushNotificationStoreImplProvider = SilentPushNotificationStoreImpl_Factory.create(provideContextProvider, provideDispatcherProvider);
      this.provideSilentPushNotificationsStoreProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory.create(devicePolicyCoreDaggerModuleParam, silentPushNotificationStoreImplProvider));
      // The handler needs the activity tracker, policy repository, push store, dispatcher and
      // analytics providers, so all five must be assigned above this line. The next line caches
      // the result under the RemoteNotificationsHandlerApi type.
      this.remoteNotificationsHandlerImplProvider = RemoteNotificationsHandlerImpl_Factory.create(provideActivityTrackerApiProvider, provideDevicePolicyRepositoryProvider, provideSilentPushNotificationsStoreProvider, provideDispatcherProvider, provideDevicePolicyCoreAnalyticsProvider);
      this.provideRemoteNotificationHandlerProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory.create(devicePolicyCoreDaggerModuleParam, remoteNotificationsHandlerImplProvider));
    }

    /**
     * Can be called more than once. Every provider used in injection is cached, so repeated calls
     * write the same objects into the module again.
     */
    @Override
    public void inject(DevicePolicyCoreModule instance) {
      injectDevicePolicyCoreModule(instance);
    }

    private DevicePolicyCoreModule injectDevicePolicyCoreModule(DevicePolicyCoreModule instance) {
      // Each get() may build that object and its whole dependency chain on first use, so the first
      // inject does the real construction work. An exception from any module method propagates and
      // leaves the later fields unassigned.
      DevicePolicyCoreModule_MembersInjector.injectAnalytics(instance, provideDevicePolicyCoreAnalyticsProvider.get());
      DevicePolicyCoreModule_MembersInjector.injectAppRestrictionsRepository(instance, provideAppRestrictionsRepositoryProvider.get());
      DevicePolicyCoreModule_MembersInjector.injectAtlassianPolicyRepository(instance, provideDevicePolicyRepositoryProvider.get());
      DevicePolicyCoreModule_MembersInjector.injectDevicePolicyScheduler(instance, provideDevicePolicySchedulerProvider.get());
      DevicePolicyCoreModule_MembersInjector.injectDevicePolicyDataApi(instance, provideDevicePolicyDataApiProvider.get());
      DevicePolicyCoreModule_MembersInjector.injectRemoteNotificationsHandler(instance, provideRemoteNotificationHandlerProvider.get());
      return instance;
    }
  }
}
