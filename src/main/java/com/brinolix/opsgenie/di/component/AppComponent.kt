/*
 * Declares the application-wide Dagger component. It combines an explicit module list with
 * bindings contributed to AppScope through Anvil, such as the WorkerManager binding. The graph is
 * built by passing the Application to Factory.create. After that, the application instance is
 * injected and the factory for the authenticated child graph is read from it. It inherits the
 * initializer inject methods, so a single component serves both the application and those
 * initializers.
 */
package com.brinolix.opsgenie.di.component

import android.app.Application

import anvil.module.com.brinolix.opsgenie.di.component.AppComponentAnvilModule

import com.brinolix.opsgenie.OpsGenieApplication
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.internal.account.AccountMapperBindingModule
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule
import com.brinolix.opsgenie.base.internal.user.UserMapperBindingModule
import com.brinolix.opsgenie.data.local.mapper.DeviceNotificationPreferencesMapperBindingModule
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule
import com.brinolix.opsgenie.di.module.app.ContextModule
import com.brinolix.opsgenie.di.module.app.CoroutinesModule
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule
import com.brinolix.opsgenie.di.module.app.LifecycleModule
import com.brinolix.opsgenie.di.module.app.ManagerModule
import com.brinolix.opsgenie.di.module.app.NetworkModule
import com.brinolix.opsgenie.di.module.app.RxModule
import com.brinolix.opsgenie.di.module.app.ServiceModule
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule
import com.brinolix.opsgenie.domain.model.mappers.IncidentTimelineEntryMapperModule
import com.brinolix.opsgenie.experiments.ExperimentsClientModule
import com.brinolix.opsgenie.worker.DeleteAttachmentWorkerFactoryBindingModule
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorkerFactoryBindingModule
import com.brinolix.opsgenie.worker.SoundLevelResetWorkerFactoryBindingModule
import com.squareup.anvil.annotations.MergeComponent

import dagger.BindsInstance
import dagger.Component
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Singleton-scoped bindings such as WorkerManagerImpl can live only in a component that carries
 * this scope, and one instance lives per component instance.
 */
@Singleton
@MergeComponent(
    scope = AppScope::class,
    modules = [
        AndroidSupportInjectionModule::class,
    ]
)
/**
 * Dagger uses only the modules named here plus those merged in by Anvil, so a new module must be
 * added to one of these lists before its bindings are available.
 */
@Component(
    modules = [
        NotificationChannelBackupWorkerFactoryBindingModule::class,
        DeleteAttachmentWorkerFactoryBindingModule::class,
        SoundLevelResetWorkerFactoryBindingModule::class,
        ExperimentsClientModule::class,
        FirebaseMessagingModule::class,
        IncidentTimelineEntryMapperModule::class,
        AccountMapperBindingModule::class,
        OpsgenieDatabaseModule::class,
        UserMapperBindingModule::class,
        DeviceNotificationPreferencesMapperBindingModule::class,
        ServiceModule::class,
        DevicePolicyModule::class,
        AtlassianLocalAuthModule::class,
        BroadcastReceiverModule::class,
        NetworkModule::class,
        ManagerModule::class,
        AtlassianAnalyticsModule::class,
        AuthenticatedElevationModule::class,
        LifecycleModule::class,
        UnauthenticatedActivityModule::class,
        RxModule::class,
        ContextModule::class,
        CoroutinesModule::class,
        AtlassianOAuthModule::class,
        AppComponentAnvilModule::class,
        AndroidSupportInjectionModule::class,
    ]
)
/**
 * Extending InitializerInjects adds its inject methods to this component's members-injection entry
 * points.
 */
interface AppComponent : InitializerInjects {

    /**
     * Returns the dispatcher that routes injection of Android framework types to the injectors
     * bound through AndroidSupportInjectionModule.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any>

    fun inject(opsGenieApplication: OpsGenieApplication)

    /**
     * Child graphs built through this factory can use every binding of this component, and they
     * add account-scoped bindings of their own.
     */
    val authenticatedComponentFactory: AuthenticatedComponent.Factory

    @Component.Factory
    interface Factory {

        /**
         * The Application becomes injectable anywhere in the graph. Each call builds a separate
         * graph with its own singletons.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}
