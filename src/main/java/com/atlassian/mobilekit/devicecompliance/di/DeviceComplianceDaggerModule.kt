/*
 * Wires the device compliance feature into one Dagger graph: objects passed in from outside are
 * exposed as bindings, and every other object is built from them inside the component. A single
 * DeviceComplianceEventsCentral is the hub. It supplies both the shared EventChannel and the
 * ComplianceState that the checker, the verification repo and the event owners read or publish
 * through. Seven event owners are collected into one set, which also serves as the listener set
 * for the login, app and policy-change triggers. The integrity-update and shadow-mode triggers
 * instead get hand-picked subsets of owners. Every provider except the scheduler is @Singleton, so
 * all consumers share the same analytics, dispatchers and policy objects.
 */
package com.atlassian.mobilekit.devicecompliance.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettings
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityConfig
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Holds dependencies created outside the graph, so whoever builds the component must pass an
 * instance of this module; Dagger cannot create it on its own. The fields are either handed out
 * directly by providers or used inline when constructing objects below.
 */
@Module
internal class DeviceComplianceDaggerModule(
    private val application: Application,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val productInfo: DeviceComplianceProductInfo,
    private val devicePolicyApi: DevicePolicyApi,
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val experimentsClient: ExperimentsClient
) {
    /**
     * Uses the application context rather than an activity, so the singletons that keep a Context
     * live with the process and do not hold on to any screen.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = application.applicationContext

    /**
     * One dispatcher provider is shared by every coroutine-using object in the graph, so changing
     * it here changes threading for all of them at once.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    /**
     * Re-exposes the constructor argument; every DevicePolicyApi parameter in this module,
     * including those of triggers, trackers and the integrity module, resolves to this same
     * instance.
     */
    @Provides
    @Singleton
    fun provideDevicePolicy(): DevicePolicyApi = devicePolicyApi

    /**
     * The ComplianceState parameter comes from the events hub below, so the checker sees the same
     * state that the event owners update.
     */
    @Provides
    @Singleton
    fun provideComplianceChecker(
        trackerApi: ActivityTrackerApi,
        globalState: ComplianceState,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider
    ): DeviceComplianceChecker {
        return DeviceComplianceChecker(
            trackerApi,
            globalState,
            complianceAnalytics,
            dispatcherProvider
        )
    }

    /**
     * Built against the Application; because the binding is a singleton, the checker, the
     * clipboard tracker and AppTrigger all share one activity tracker.
     */
    @Provides
    @Singleton
    fun provideActivityTrackerApi(): ActivityTrackerApi = ActivityTrackerImpl(application)

    /**
     * Receives the same policy API instance that the triggers use.
     */
    @Provides
    @Singleton
    fun provideFragmentTracker(devicePolicyApi: DevicePolicyApi): DeviceComplianceDialogFragmentTracker {
        return DeviceComplianceDialogFragmentTracker(devicePolicyApi)
    }

    /**
     * The event owners below take the productInfo field directly instead of this binding; both
     * refer to the same object, so the result is identical.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceProductInfo(): DeviceComplianceProductInfo = productInfo

    @Provides
    @Singleton
    fun provideBioMetricSystem(): BiometricSystem = BiometricSystem(application)

    @Provides
    @Singleton
    fun provideKeyguardSystem(): KeyGuardSystem = KeyGuardSystem(application)

    /**
     * Combines the biometric and keyguard singletons, so the local auth event owner sees both
     * through one object.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceLocalAuthSystem(
        biometricSystem: BiometricSystem,
        keyGuardSystem: KeyGuardSystem
    ): DeviceComplianceLocalAuthSystem {
        return DeviceComplianceLocalAuthSystem(biometricSystem, keyGuardSystem)
    }

    @Provides
    @Singleton
    fun provideDevicePolicyCoreModuleApi(): DevicePolicyCoreModuleApi = devicePolicyCoreModuleApi

    /**
     * Needs LoginEvalTrigger, which in turn needs the full listener set. Requesting this repo
     * therefore forces construction of all seven event owners and the integrity module.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceVerificationRepo(
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        globalState: ComplianceState,
        loginEvalTrigger: LoginEvalTrigger,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider
    ): DeviceComplianceVerificationRepo {
        return DeviceComplianceVerificationRepo(
            devicePolicyCoreModuleApi,
            globalState,
            loginEvalTrigger,
            complianceAnalytics,
            dispatcherProvider
        )
    }

    /**
     * The logout locator comes from its own singleton provider further down, so the repo shares it
     * with any other consumer.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceTrackerRepo(
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider,
        deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator
    ): DeviceComplianceTrackerRepo {
        return DeviceComplianceTrackerRepo(
            devicePolicyCoreModuleApi,
            complianceAnalytics,
            dispatcherProvider,
            deviceComplianceLogoutLocator
        )
    }

    /**
     * Every analytics consumer in the graph uses this single wrapper around the anonymous tracking
     * passed into the module.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceAnalytics(): DeviceComplianceAnalytics {
        return DeviceComplianceAnalytics(analyticsTracking)
    }

    /**
     * Binds the settings interface to a plain instance; the instant app owner is its consumer in
     * this module.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceSettings(): DeviceComplianceSettingsApi {
        return DeviceComplianceSettings()
    }

    /**
     * Dagger matches parameters by type, not by position. The constructor takes them as context,
     * tracker, analytics, policy, so when editing, the order in the call is what matters, not the
     * order of this parameter list.
     */
    @Provides
    @Singleton
    fun provideDeviceClipboardTracker(
        context: Context,
        devicePolicyApi: DevicePolicyApi,
        trackerApi: ActivityTrackerApi,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DeviceClipboardTracker {
        return DeviceClipboardTracker(context, trackerApi, complianceAnalytics, devicePolicyApi)
    }

    /**
     * Shares the dispatcher, policy and analytics singletons with the rest of the graph.
     */
    @Provides
    @Singleton
    fun provideDevicePolicyReporter(
        dispatcherProvider: DispatcherProvider,
        devicePolicyApi: DevicePolicyApi,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DevicePolicyReporter {
        return DevicePolicyReporter(dispatcherProvider, devicePolicyApi, complianceAnalytics)
    }

    /**
     * Builds the integrity config from the host app's package name and its version code as a
     * string; for example, a versionCode of 42 becomes "42". getPackageInfo is called with flags
     * 0, which requests no extra data, and it queries the app's own package.
     */
    @Provides
    @Singleton
    fun provideDeviceIntegrity(devicePolicyApi: DevicePolicyApi): DeviceIntegrityModuleApi {
        val packageName = application.packageName
        val versionCode = application.packageManager.getPackageInfo(application.packageName, 0).versionCode.toString()
        val deviceIntegrityConfig = DeviceIntegrityConfig(packageName, versionCode)
        return DeviceIntegrityModuleApi.createModule(application, analyticsTracking, deviceIntegrityConfig, devicePolicyApi)
    }

    /**
     * The single events hub; EventChannel and ComplianceState are not built separately but read
     * from this instance, so they stay tied to one another.
     */
    @Provides
    @Singleton
    fun provideEventStore(dispatcherProvider: DispatcherProvider): DeviceComplianceEventsCentral {
        return DeviceComplianceEventsCentral(dispatcherProvider)
    }

    /**
     * Every event owner and the login and shadow-mode triggers receive this one channel.
     */
    @Provides
    @Singleton
    fun provideEventsChannel(eventStore: DeviceComplianceEventsCentral): EventChannel {
        return eventStore.defaultEventChannel
    }

    /**
     * The checker and the verification repo both read this state, so they see what the owners
     * publish on the hub.
     */
    @Provides
    @Singleton
    fun provideComplianceState(eventStore: DeviceComplianceEventsCentral): ComplianceState {
        return eventStore.globalState
    }

    /**
     * Each owner publishes to the shared EventChannel. Several owners also receive the productInfo
     * field, which is not a parameter because the module holds it itself.
     */
    @Provides
    @Singleton
    fun provideBadStorageEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): BadStorageEventOwner {
        return BadStorageEventOwner(eventChannel, dispatcherProvider, complianceAnalytics)
    }

    /**
     * Also depends on the integrity module, so building this owner first builds that module and
     * its config.
     */
    @Provides
    @Singleton
    fun provideDeviceIntegrityEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        deviceIntegrityApi: DeviceIntegrityModuleApi,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DeviceIntegrityEventOwner {
        return DeviceIntegrityEventOwner(
            context,
            deviceIntegrityApi,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )
    }

    @Provides
    @Singleton
    fun provideEncryptionStatusEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DeviceEncryptionEventOwner {
        return DeviceEncryptionEventOwner(context, productInfo, eventChannel, dispatcherProvider, complianceAnalytics)
    }

    @Provides
    @Singleton
    fun provideInstantAppEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        settingsApi: DeviceComplianceSettingsApi,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): InstantAppEventOwner {
        return InstantAppEventOwner(
            context,
            settingsApi,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )
    }

    @Provides
    @Singleton
    fun provideLocalAuthEventOwner(
        dispatcherProvider: DispatcherProvider,
        localAuthSystem: DeviceComplianceLocalAuthSystem,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): LocalAuthEventOwner {
        return LocalAuthEventOwner(localAuthSystem, productInfo, eventChannel, dispatcherProvider, complianceAnalytics)
    }

    @Provides
    @Singleton
    fun provideMinOSEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): MinOSEventOwner {
        return MinOSEventOwner(productInfo, eventChannel, dispatcherProvider, complianceAnalytics)
    }

    @Provides
    @Singleton
    fun provideStalePolicyEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): StalePolicyEventOwner {
        return StalePolicyEventOwner(eventChannel, dispatcherProvider, complianceAnalytics)
    }

    /**
     * Collects the seven owners into one set. This set is both the Set<EventOwner> binding and,
     * through provideAllEvalTriggerListeners, the listener set given to triggers. setOf keeps
     * insertion order, so iteration follows the order listed here.
     */
    @Provides
    @Singleton
    fun providesAllEventOwners(
        badStorageEventOwner: BadStorageEventOwner,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner,
        deviceEncryptionEventOwner: DeviceEncryptionEventOwner,
        instantAppEventOwner: InstantAppEventOwner,
        localAuthEventOwner: LocalAuthEventOwner,
        minOSEventOwner: MinOSEventOwner,
        stalePolicyEventOwner: StalePolicyEventOwner
    ): Set<EventOwner> {
        return setOf(
            badStorageEventOwner,
            deviceIntegrityEventOwner,
            deviceEncryptionEventOwner,
            instantAppEventOwner,
            localAuthEventOwner,
            minOSEventOwner,
            stalePolicyEventOwner
        )
    }

    /**
     * Receives every event owner as a listener, so a login evaluation reaches all seven checks.
     */
    @Provides
    @Singleton
    fun provideLoginTrigger(
        devicePolicyApi: DevicePolicyApi,
        eventChannel: EventChannel,
        allTriggerListeners: Set<EvalTriggerListener>
    ): LoginEvalTrigger {
        return LoginEvalTrigger(eventChannel, devicePolicyApi, allTriggerListeners)
    }

    /**
     * Shares the listener set with the login and policy-change triggers and runs on the shared
     * dispatcher provider.
     */
    @Provides
    @Singleton
    fun provideAppTrigger(
        trackerApi: ActivityTrackerApi,
        devicePolicyApi: DevicePolicyApi,
        dispatcherProvider: DispatcherProvider,
        allTriggerListeners: Set<EvalTriggerListener>
    ): AppTrigger {
        return AppTrigger(
            trackerApi,
            devicePolicyApi,
            dispatcherProvider,
            allTriggerListeners
        )
    }

    /**
     * Gets the same full listener set, so a policy change re-evaluates all seven checks.
     */
    @Provides
    @Singleton
    fun provideDevicePolicyChangeTrigger(
        devicePolicyApi: DevicePolicyApi,
        allTriggerListeners: Set<EvalTriggerListener>
    ): DevicePolicyChangeTrigger {
        return DevicePolicyChangeTrigger(devicePolicyApi, allTriggerListeners)
    }

    /**
     * Unlike the other triggers, it notifies only the integrity owner, so an integrity update
     * re-evaluates that single check.
     */
    @Provides
    @Singleton
    fun provideDeviceIntegrityUpdateTrigger(
        deviceIntegrityApi: DeviceIntegrityModuleApi,
        devicePolicyApi: DevicePolicyApi,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner
    ): DeviceIntegrityUpdateTrigger {
        return DeviceIntegrityUpdateTrigger(deviceIntegrityApi, devicePolicyApi, setOf(deviceIntegrityEventOwner))
    }

    /**
     * The set of four triggers; ShadowModeTrigger is bound separately and is not part of it.
     */
    @Provides
    @Singleton
    fun provideAllTriggers(
        loginEvalTrigger: LoginEvalTrigger,
        appTrigger: AppTrigger,
        devicePolicyChangeTrigger: DevicePolicyChangeTrigger,
        deviceIntegrityUpdateTrigger: DeviceIntegrityUpdateTrigger
    ): Set<EvalTrigger> {
        return setOf(loginEvalTrigger, appTrigger, devicePolicyChangeTrigger, deviceIntegrityUpdateTrigger)
    }

    /**
     * Singleton locator; the tracker repo receives this same instance.
     */
    @Provides
    @Singleton
    fun provideDeviceComplianceLogoutLocator(): DeviceComplianceLogoutLocator {
        return DeviceComplianceLogoutLocator()
    }

    /**
     * Wraps the experiments client passed into the module; nothing else in this module depends on
     * the flag.
     */
    @Provides
    @Singleton
    fun provideShadowModeFeatureFlag(): ShadowModeFeatureFlag {
        return ShadowModeFeatureFlag(experimentsClient)
    }

    /**
     * Limited to the integrity, encryption and local auth owners. It is given the channel and
     * policy API but not the shadow-mode feature flag.
     */
    @Provides
    @Singleton
    fun provideShadowModeTrigger(
        eventChannel: EventChannel,
        devicePolicyApi: DevicePolicyApi,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner,
        deviceEncryptionEventOwner: DeviceEncryptionEventOwner,
        localAuthEventOwner: LocalAuthEventOwner
    ): ShadowModeTrigger {
        return ShadowModeTrigger(
            eventChannel,
            devicePolicyApi,
            setOf(deviceIntegrityEventOwner, deviceEncryptionEventOwner, localAuthEventOwner)
        )
    }

    /**
     * Binds the interface to its implementation, which Dagger constructs itself because no
     * provider here creates it. The singleton scope makes every request for ShadowModeReporter
     * return one cached object.
     */
    @Provides
    @Singleton
    fun provideShadowModeReporter(impl: ShadowModeReporterImpl): ShadowModeReporter {
        return impl
    }

    /**
     * Unscoped, so each injection point gets a new MobileKitScheduler built on the application
     * context.
     */
    @Provides
    fun provideMobileKitScheduler(context: Context): MobileKitScheduler {
        return MobileKitScheduler(context)
    }

    /**
     * Returns the owner set unchanged. This compiles only because Kotlin's Set is covariant and
     * each EventOwner is an EvalTriggerListener. Triggers depend on owners and never the reverse,
     * so an owner that asked for a trigger would form a cycle that Dagger rejects.
     */
    @Provides
    @Singleton
    fun provideAllEvalTriggerListeners(eventOwners: Set<EventOwner>): Set<EvalTriggerListener> {
        return eventOwners
    }
}
