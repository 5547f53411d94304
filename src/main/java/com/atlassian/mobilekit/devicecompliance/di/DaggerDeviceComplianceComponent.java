/*
 * Wires the device-compliance object graph from one DeviceComplianceDaggerModule and injects it
 * into the module entry class and the tracker and verification activities. builder() returns a
 * Builder that must be given the module before build(). build() then creates a component whose
 * constructor assigns the provider fields in initialize. DoubleCheck providers are lazy, so no
 * binding is constructed until an inject method calls get() and pulls in its chain of
 * dependencies. The module entry class receives nine ready instances, while each activity receives
 * its product info and a Provider from which its view model is created.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl_Factory;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter;
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker;
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker_Factory;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel_Factory;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel_Factory;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Suppresses the unchecked and raw-type warnings that the provider wiring raises; it has no
 * runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceComplianceComponent {
  // Never instantiated; the component is reached only through builder().
  private DaggerDeviceComplianceComponent() {
  }

  // Returns a new Builder each time, so builders share no state.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter below runs, and build() checks for that.
     */
    private DeviceComplianceDaggerModule deviceComplianceDaggerModule;

    private Builder() {
    }

    public Builder deviceComplianceDaggerModule(
        DeviceComplianceDaggerModule deviceComplianceDaggerModule) {
      // checkNotNull throws NullPointerException for a null module, so the mistake shows at this
      // call rather than at build().
      this.deviceComplianceDaggerModule = Preconditions.checkNotNull(deviceComplianceDaggerModule);
      return this;
    }

    public DeviceComplianceComponent build() {
      // Throws IllegalStateException naming the module class if the setter was never called.
      Preconditions.checkBuilderRequirement(deviceComplianceDaggerModule, DeviceComplianceDaggerModule.class);
      // Each build() creates a new component with its own DoubleCheck instances, so two builds
      // give two separate graphs that share no singletons.
      return new DeviceComplianceComponentImpl(deviceComplianceDaggerModule);
    }
  }

  // Holds one provider field per binding; the fields are assigned only in initialize and read by
  // the inject methods.
  private static final class DeviceComplianceComponentImpl implements DeviceComplianceComponent {
    private final DeviceComplianceComponentImpl deviceComplianceComponentImpl = this;

    /**
     * Context from the module, passed to the clipboard tracker, to the integrity, encryption and
     * instant-app event owners, and to the scheduler.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<ActivityTrackerApi> provideActivityTrackerApiProvider;

    private Provider<DeviceComplianceAnalytics> provideDeviceComplianceAnalyticsProvider;

    /**
     * The event store is the single source of both ComplianceState and the EventChannel.
     */
    private Provider<DeviceComplianceEventsCentral> provideEventStoreProvider;

    private Provider<ComplianceState> provideComplianceStateProvider;

    private Provider<DeviceComplianceChecker> provideComplianceCheckerProvider;

    private Provider<DeviceComplianceDialogFragmentTracker> provideFragmentTrackerProvider;

    private Provider<ScreenshotBlocker> screenshotBlockerProvider;

    private Provider<DeviceComplianceSettingsApi> provideDeviceComplianceSettingsProvider;

    private Provider<DeviceClipboardTracker> provideDeviceClipboardTrackerProvider;

    private Provider<DevicePolicyReporter> provideDevicePolicyReporterProvider;

    private Provider<EventChannel> provideEventsChannelProvider;

    private Provider<BadStorageEventOwner> provideBadStorageEventOwnerProvider;

    private Provider<DeviceIntegrityModuleApi> provideDeviceIntegrityProvider;

    private Provider<DeviceIntegrityEventOwner> provideDeviceIntegrityEventOwnerProvider;

    private Provider<DeviceEncryptionEventOwner> provideEncryptionStatusEventOwnerProvider;

    private Provider<InstantAppEventOwner> provideInstantAppEventOwnerProvider;

    private Provider<BiometricSystem> provideBioMetricSystemProvider;

    private Provider<KeyGuardSystem> provideKeyguardSystemProvider;

    private Provider<DeviceComplianceLocalAuthSystem> provideDeviceComplianceLocalAuthSystemProvider;

    private Provider<LocalAuthEventOwner> provideLocalAuthEventOwnerProvider;

    private Provider<MinOSEventOwner> provideMinOSEventOwnerProvider;

    private Provider<StalePolicyEventOwner> provideStalePolicyEventOwnerProvider;

    /**
     * Set of the seven event owners; the listener set is derived from it.
     */
    private Provider<Set<EventOwner>> providesAllEventOwnersProvider;

    private Provider<Set<EvalTriggerListener>> provideAllEvalTriggerListenersProvider;

    private Provider<LoginEvalTrigger> provideLoginTriggerProvider;

    private Provider<AppTrigger> provideAppTriggerProvider;

    private Provider<DevicePolicyChangeTrigger> provideDevicePolicyChangeTriggerProvider;

    private Provider<DeviceIntegrityUpdateTrigger> provideDeviceIntegrityUpdateTriggerProvider;

    /**
     * The four evaluation triggers injected into the module; the shadow-mode trigger is not among
     * them.
     */
    private Provider<Set<EvalTrigger>> provideAllTriggersProvider;

    private Provider<DeviceComplianceLogoutLocator> provideDeviceComplianceLogoutLocatorProvider;

    private Provider<ShadowModeFeatureFlag> provideShadowModeFeatureFlagProvider;

    private Provider<ShadowModeTrigger> provideShadowModeTriggerProvider;

    private Provider<MobileKitScheduler> provideMobileKitSchedulerProvider;

    /**
     * Two providers for the shadow-mode reporter: the unscoped implementation, and the DoubleCheck
     * binding over it that callers receive.
     */
    private Provider<ShadowModeReporterImpl> shadowModeReporterImplProvider;

    private Provider<ShadowModeReporter> provideShadowModeReporterProvider;

    private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;

    private Provider<DeviceComplianceTrackerRepo> provideDeviceComplianceTrackerRepoProvider;

    private Provider<DeviceComplianceVerificationRepo> provideDeviceComplianceVerificationRepoProvider;

    private Provider<DeviceComplianceProductInfo> provideDeviceComplianceProductInfoProvider;

    /**
     * Both view-model providers are handed to the activities as providers, not as instances.
     */
    private Provider<DeviceComplianceTrackerViewModel> deviceComplianceTrackerViewModelProvider;

    private Provider<DeviceComplianceVerificationViewModel> deviceComplianceVerificationViewModelProvider;

    /**
     * All wiring happens in initialize, so the component is complete once constructed.
     */
    private DeviceComplianceComponentImpl(DeviceComplianceDaggerModule deviceComplianceDaggerModule) {

      initialize(deviceComplianceDaggerModule);
    }

    /**
     * Bindings are created in dependency order: a provider must be assigned before a later line
     * passes it on. Every binding except the scheduler, the blocker and the view models is held in
     * DoubleCheck, so it is built once per component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeviceComplianceDaggerModule deviceComplianceDaggerModule) {
      // The first five bindings take only the module and have no dependencies of their own.
      this.provideContextProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideContextFactory.create(deviceComplianceDaggerModule));
      // The dispatcher provider reaches the event store, the checker, the policy reporter, each
      // event owner, the app trigger, the shadow-mode reporter and both repos.
      this.provideDispatcherProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory.create(deviceComplianceDaggerModule));
      // DevicePolicyApi is read by the fragment tracker, the screenshot blocker, the clipboard
      // tracker, the policy reporter, the integrity API, all five triggers and the shadow-mode
      // reporter.
      this.provideDevicePolicyProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyFactory.create(deviceComplianceDaggerModule));
      // The activity tracker is read by the checker, the screenshot blocker, the clipboard tracker
      // and the app trigger, and is also injected into the module directly.
      this.provideActivityTrackerApiProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory.create(deviceComplianceDaggerModule));
      // One analytics instance per component, shared by the checker, the reporters, the event
      // owners and the repos.
      this.provideDeviceComplianceAnalyticsProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory.create(deviceComplianceDaggerModule));
      // The event store needs the dispatcher, so it follows it; ComplianceState and EventChannel
      // both derive from this one store.
      this.provideEventStoreProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEventStoreFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider));
      // ComplianceState is shared by the checker, the shadow-mode reporter and the verification
      // repo, which all read the same instance.
      this.provideComplianceStateProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideComplianceStateFactory.create(deviceComplianceDaggerModule, provideEventStoreProvider));
      // The checker needs the tracker, the state, analytics and the dispatcher, all of them
      // assigned above.
      this.provideComplianceCheckerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory.create(deviceComplianceDaggerModule, provideActivityTrackerApiProvider, provideComplianceStateProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProvider));
      // The fragment tracker depends only on device policy and is needed by the screenshot blocker
      // next.
      this.provideFragmentTrackerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory.create(deviceComplianceDaggerModule, provideDevicePolicyProvider));
      // Built by the blocker's own factory from three providers rather than through the module,
      // and left unwrapped, so each get() gives a new ScreenshotBlocker.
      this.screenshotBlockerProvider = ScreenshotBlocker_Factory.create(provideActivityTrackerApiProvider, provideDevicePolicyProvider, provideFragmentTrackerProvider);
      // Settings take only the module; the same instance goes to the instant-app event owner and
      // is injected into the module entry class, so both hold one settings object.
      this.provideDeviceComplianceSettingsProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory.create(deviceComplianceDaggerModule));
      this.provideDeviceClipboardTrackerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory.create(deviceComplianceDaggerModule, provideContextProvider, provideDevicePolicyProvider, provideActivityTrackerApiProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideDevicePolicyReporterProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider, provideDevicePolicyProvider, provideDeviceComplianceAnalyticsProvider));
      // The EventChannel comes from the same event store as ComplianceState and is passed to every
      // event owner and to the login and shadow-mode triggers.
      this.provideEventsChannelProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEventsChannelFactory.create(deviceComplianceDaggerModule, provideEventStoreProvider));
      // Each event owner from here on gets the dispatcher, the channel and analytics, plus
      // whatever inputs its own check needs.
      this.provideBadStorageEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      // The integrity API is built from device policy and shared by the integrity event owner and
      // the integrity update trigger.
      this.provideDeviceIntegrityProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory.create(deviceComplianceDaggerModule, provideDevicePolicyProvider));
      // As a DoubleCheck singleton, this owner is the same object in the owner set, in the
      // integrity update trigger and in the shadow-mode trigger.
      this.provideDeviceIntegrityEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory.create(deviceComplianceDaggerModule, provideContextProvider, provideDispatcherProvider, provideDeviceIntegrityProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideEncryptionStatusEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory.create(deviceComplianceDaggerModule, provideContextProvider, provideDispatcherProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      // The only event owner that takes the settings binding.
      this.provideInstantAppEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory.create(deviceComplianceDaggerModule, provideContextProvider, provideDispatcherProvider, provideDeviceComplianceSettingsProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideBioMetricSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory.create(deviceComplianceDaggerModule));
      this.provideKeyguardSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory.create(deviceComplianceDaggerModule));
      // Local auth combines the biometric and keyguard systems, so both must be assigned first.
      this.provideDeviceComplianceLocalAuthSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory.create(deviceComplianceDaggerModule, provideBioMetricSystemProvider, provideKeyguardSystemProvider));
      // Like the integrity and encryption owners, this owner is also passed straight to the
      // shadow-mode trigger.
      this.provideLocalAuthEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider, provideDeviceComplianceLocalAuthSystemProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideMinOSEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideStalePolicyEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory.create(deviceComplianceDaggerModule, provideDispatcherProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      // Collects the seven owners built above into one set, so it must come after all of them;
      // DoubleCheck keeps the same set for every reader.
      this.providesAllEventOwnersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory.create(deviceComplianceDaggerModule, provideBadStorageEventOwnerProvider, provideDeviceIntegrityEventOwnerProvider, provideEncryptionStatusEventOwnerProvider, provideInstantAppEventOwnerProvider, provideLocalAuthEventOwnerProvider, provideMinOSEventOwnerProvider, provideStalePolicyEventOwnerProvider));
      // The listener set is built from the owner set alone.
      this.provideAllEvalTriggerListenersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory.create(deviceComplianceDaggerModule, providesAllEventOwnersProvider));
      // The login, app and policy-change triggers each receive the listener set; the login trigger
      // is also used by the verification repo.
      this.provideLoginTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideLoginTriggerFactory.create(deviceComplianceDaggerModule, provideDevicePolicyProvider, provideEventsChannelProvider, provideAllEvalTriggerListenersProvider));
      this.provideAppTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAppTriggerFactory.create(deviceComplianceDaggerModule, provideActivityTrackerApiProvider, provideDevicePolicyProvider, provideDispatcherProvider, provideAllEvalTriggerListenersProvider));
      this.provideDevicePolicyChangeTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory.create(deviceComplianceDaggerModule, provideDevicePolicyProvider, provideAllEvalTriggerListenersProvider));
      // Unlike the three triggers above, this one takes the integrity owner directly instead of
      // the listener set.
      this.provideDeviceIntegrityUpdateTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory.create(deviceComplianceDaggerModule, provideDeviceIntegrityProvider, provideDevicePolicyProvider, provideDeviceIntegrityEventOwnerProvider));
      // Exactly these four triggers make up the set that is injected into the module.
      this.provideAllTriggersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAllTriggersFactory.create(deviceComplianceDaggerModule, provideLoginTriggerProvider, provideAppTriggerProvider, provideDevicePolicyChangeTriggerProvider, provideDeviceIntegrityUpdateTriggerProvider));
      // The logout locator goes to the module entry class and to the tracker repo.
      this.provideDeviceComplianceLogoutLocatorProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory.create(deviceComplianceDaggerModule));
      this.provideShadowModeFeatureFlagProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory.create(deviceComplianceDaggerModule));
      // The shadow-mode trigger gets the channel, device policy and three of the seven owners:
      // integrity, encryption and local auth.
      this.provideShadowModeTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory.create(deviceComplianceDaggerModule, provideEventsChannelProvider, provideDevicePolicyProvider, provideDeviceIntegrityEventOwnerProvider, provideEncryptionStatusEventOwnerProvider, provideLocalAuthEventOwnerProvider));
      // Not wrapped, so every get() calls the module's scheduler method again.
      this.provideMobileKitSchedulerProvider = DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory.create(deviceComplianceDaggerModule, provideContextProvider);
      // This provider holds no instance itself; the wrapping binding on the next line is what
      // keeps a single reporter.
      this.shadowModeReporterImplProvider = ShadowModeReporterImpl_Factory.create(provideComplianceStateProvider, provideDispatcherProvider, provideShadowModeFeatureFlagProvider, provideShadowModeTriggerProvider, provideDevicePolicyProvider, provideMobileKitSchedulerProvider, provideDeviceComplianceAnalyticsProvider);
      // Callers receive this binding, so the first get() builds one ShadowModeReporterImpl and
      // later calls return that same object.
      this.provideShadowModeReporterProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory.create(deviceComplianceDaggerModule, shadowModeReporterImplProvider));
      // The core module API feeds both repos.
      this.provideDevicePolicyCoreModuleApiProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory.create(deviceComplianceDaggerModule));
      this.provideDeviceComplianceTrackerRepoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory.create(deviceComplianceDaggerModule, provideDevicePolicyCoreModuleApiProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProvider, provideDeviceComplianceLogoutLocatorProvider));
      // The verification repo shares the ComplianceState and the login trigger used elsewhere in
      // this component.
      this.provideDeviceComplianceVerificationRepoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory.create(deviceComplianceDaggerModule, provideDevicePolicyCoreModuleApiProvider, provideComplianceStateProvider, provideLoginTriggerProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProvider));
      // Product info is injected into both activities as one shared instance.
      this.provideDeviceComplianceProductInfoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory.create(deviceComplianceDaggerModule));
      // The view-model providers are not wrapped, so each get() builds a new view model around the
      // same repo singleton.
      this.deviceComplianceTrackerViewModelProvider = DeviceComplianceTrackerViewModel_Factory.create(provideDeviceComplianceTrackerRepoProvider);
      this.deviceComplianceVerificationViewModelProvider = DeviceComplianceVerificationViewModel_Factory.create(provideDeviceComplianceVerificationRepoProvider);
    }

    /**
     * Fills the fields of an instance the caller created; calling it again repeats the injection
     * with the same singletons.
     */
    @Override
    public void inject(DeviceComplianceModule deviceComplianceModule) {
      injectDeviceComplianceModule(deviceComplianceModule);
    }

    @Override
    public void inject(DeviceComplianceTrackerActivity deviceComplianceActivity) {
      injectDeviceComplianceTrackerActivity(deviceComplianceActivity);
    }

    @Override
    public void inject(DeviceComplianceVerificationActivity deviceComplianceVerificationActivity) {
      injectDeviceComplianceVerificationActivity(deviceComplianceVerificationActivity);
    }

    /**
     * Each get() here forces construction of a whole dependency chain. For example, the triggers
     * get() builds the four triggers, then the listener set, the owner set, all seven owners and
     * their inputs.
     */
    private DeviceComplianceModule injectDeviceComplianceModule(DeviceComplianceModule instance) {
      DeviceComplianceModule_MembersInjector.injectTracker(instance, provideActivityTrackerApiProvider.get());
      DeviceComplianceModule_MembersInjector.injectComplianceChecker(instance, provideComplianceCheckerProvider.get());
      // The screenshot blocker is unscoped, so each injected module gets its own.
      DeviceComplianceModule_MembersInjector.injectScreenshotBlocker(instance, screenshotBlockerProvider.get());
      DeviceComplianceModule_MembersInjector.injectDeviceComplianceSettings(instance, provideDeviceComplianceSettingsProvider.get());
      DeviceComplianceModule_MembersInjector.injectClipboardTracker(instance, provideDeviceClipboardTrackerProvider.get());
      DeviceComplianceModule_MembersInjector.injectDevicePolicyReporter(instance, provideDevicePolicyReporterProvider.get());
      // The shadow-mode trigger is not part of this set; it reaches the module only through the
      // shadow-mode reporter.
      DeviceComplianceModule_MembersInjector.injectAllTriggers(instance, provideAllTriggersProvider.get());
      DeviceComplianceModule_MembersInjector.injectDeviceComplianceLogoutLocator(instance, provideDeviceComplianceLogoutLocatorProvider.get());
      // The first get() builds the reporter implementation from the state, dispatcher, feature
      // flag, shadow-mode trigger, device policy, scheduler and analytics.
      DeviceComplianceModule_MembersInjector.injectShadowModeReporter(instance, provideShadowModeReporterProvider.get());
      return instance;
    }

    /**
     * The activity gets a product info instance but only the Provider for its view model, so when
     * the view model is created is up to the activity.
     */
    private DeviceComplianceTrackerActivity injectDeviceComplianceTrackerActivity(
        DeviceComplianceTrackerActivity instance) {
      DeviceComplianceTrackerActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfoProvider.get());
      // The Provider object itself is passed, not the result of its get().
      DeviceComplianceTrackerActivity_MembersInjector.injectInject$devicecompliance_release(instance, deviceComplianceTrackerViewModelProvider);
      return instance;
    }

    private DeviceComplianceVerificationActivity injectDeviceComplianceVerificationActivity(
        DeviceComplianceVerificationActivity instance) {
      // The same product info singleton as the one the tracker activity receives.
      DeviceComplianceVerificationActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfoProvider.get());
      DeviceComplianceVerificationActivity_MembersInjector.injectInject$devicecompliance_release(instance, deviceComplianceVerificationViewModelProvider);
      return instance;
    }
  }
}
