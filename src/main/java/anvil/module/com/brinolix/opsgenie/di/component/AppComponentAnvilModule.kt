/*
 * Maps the app's interfaces to their concrete classes in the AppScope dependency graph. Anvil
 * merges this abstract module into whichever component merges AppScope. Dagger turns each @Binds
 * method into a plain alias, so a request for the return type is served by whatever binding the
 * parameter type has. The implementation class must therefore be injectable itself. Two
 * SharedPreferenceStore bindings can coexist only because each carries its own qualifier. No
 * method has a body or is called directly; the class serves only as input to Dagger.
 */
package anvil.module.com.brinolix.opsgenie.di.component

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkerFactory

import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.authentication.DefaultAuthenticationDelegate
import com.brinolix.opsgenie.authentication.DefaultAuthenticationStore
import com.brinolix.opsgenie.authentication.DefaultOAuthStateStore
import com.brinolix.opsgenie.authentication.DefaultUserRealmStore
import com.brinolix.opsgenie.authentication.OAuthStateSharedPrefStore
import com.brinolix.opsgenie.authentication.OAuthStateSharedPreferenceStore
import com.brinolix.opsgenie.authentication.OAuthStateStore
import com.brinolix.opsgenie.authentication.UserRealmSharedPrefStore
import com.brinolix.opsgenie.authentication.UserRealmSharedPreferenceStore
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.account.DefaultAccountProvider
import com.brinolix.opsgenie.base.internal.encrypter.DefaultEncryptionProvider
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider
import com.brinolix.opsgenie.base.internal.user.DefaultUserProvider
import com.brinolix.opsgenie.base.internal.user.UserProvider
import com.brinolix.opsgenie.data.local.PreferenceDataManager
import com.brinolix.opsgenie.data.repository.DefaultLoginRepositoryFactory
import com.brinolix.opsgenie.data.repository.DevicePreferencesDataRepository
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.device.AppManagerImpl
import com.brinolix.opsgenie.device.CookieManagerImpl
import com.brinolix.opsgenie.device.DeviceManagerImpl
import com.brinolix.opsgenie.device.NotificationActionManagerImpl
import com.brinolix.opsgenie.device.NotificationChannelManagerImpl
import com.brinolix.opsgenie.device.NotificationManagerImpl
import com.brinolix.opsgenie.device.NotificationSoundManagerImpl
import com.brinolix.opsgenie.device.OpsgenieDevicePolicyManagerImpl
import com.brinolix.opsgenie.device.PermissionManagerImpl
import com.brinolix.opsgenie.device.PiPManagerImpl
import com.brinolix.opsgenie.device.WorkerManagerImpl
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.di.worker.DaggerWorkerFactory
import com.brinolix.opsgenie.domain.interactor.postmortem.DefaultUrlReader
import com.brinolix.opsgenie.domain.interactor.postmortem.UrlReader
import com.brinolix.opsgenie.domain.manager.AppManager
import com.brinolix.opsgenie.domain.manager.CookieManager
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.download.FileDownloadManager
import com.brinolix.opsgenie.download.FileDownloadManagerImpl
import com.brinolix.opsgenie.featureflag.transition.readonly.DefaultReadOnlyConfigProvider
import com.brinolix.opsgenie.featureflag.transition.readonly.ReadOnlyConfigProvider
import com.brinolix.opsgenie.notification.analytics.DefaultNotificationAnalyticsTracker
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.readonly.analytics.ReadOnlyAnalyticsTracker
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class AppComponentAnvilModule {

    @Binds
    abstract fun bindWorkerFactory(factory: DaggerWorkerFactory): WorkerFactory

    /**
     * Screens that inject ViewModelProvider.Factory receive ViewModelFactory. A second unqualified
     * binding of this type anywhere in AppScope would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    abstract fun bindEncryptionProvider(
        defaultEncryptionProvider: DefaultEncryptionProvider,
    ): EncryptionProvider

    @Binds
    abstract fun bindAuthenticationDelegate(
        defaultAuthenticationDelegate: DefaultAuthenticationDelegate,
    ): AuthenticationDelegate

    @Binds
    abstract fun bindAuthenticationStore(
        defaultAuthenticationStore: DefaultAuthenticationStore,
    ): AuthenticationStore

    @Binds
    @OAuthStateSharedPrefStore
    abstract fun bindSharedPreferenceStore0(
        @Suppress("UNUSED_PARAMETER") storeImpl: OAuthStateSharedPreferenceStore,
    ): SharedPreferenceStore

    @Binds
    abstract fun bindOAuthStateStore(
        defaultOAuthStateStore: DefaultOAuthStateStore,
    ): OAuthStateStore

    @Binds
    abstract fun bindAccountProvider(
        defaultAccountProvider: DefaultAccountProvider,
    ): AccountProvider

    /**
     * This is the second qualified SharedPreferenceStore. Removing its qualifier, or giving it the
     * OAuth one, makes Dagger report two bindings for the same key.
     */
    @Binds
    @UserRealmSharedPrefStore
    abstract fun bindSharedPreferenceStore1(
        @Suppress("UNUSED_PARAMETER") storeImpl: UserRealmSharedPreferenceStore,
    ): SharedPreferenceStore

    @Binds
    abstract fun bindUserRealmStore(
        defaultUserRealmStore: DefaultUserRealmStore
    ): UserRealmStore

    @Binds
    abstract fun bindUserProvider(
        defaultUserProvider: DefaultUserProvider,
    ): UserProvider

    /**
     * Binds a domain.manager interface to a data.local class, so code that depends on
     * PreferenceManager never refers to PreferenceDataManager's type.
     */
    @Binds
    abstract fun bindPreferenceManager(
        preferenceDataManager: PreferenceDataManager,
    ): PreferenceManager

    @Binds
    abstract fun bindFileDownloadManager(
        fileDownloadManagerImpl: FileDownloadManagerImpl,
    ): FileDownloadManager

    @Binds
    abstract fun bindAppManager(
        appManagerImpl: AppManagerImpl,
    ): AppManager

    @Binds
    abstract fun bindWorkerManager(
        workerManagerImpl: WorkerManagerImpl,
    ): WorkerManager

    @Binds
    abstract fun bindDeviceManager(
        deviceManagerImpl: DeviceManagerImpl,
    ): DeviceManager

    @Binds
    abstract fun bindCookieManager(
        cookieManagerImpl: CookieManagerImpl,
    ): CookieManager

    @Binds
    abstract fun bindPermissionManager(
        permissionManagerImpl: PermissionManagerImpl,
    ): PermissionManager

    @Binds
    abstract fun bindNotificationManager(
        notificationManagerImpl: NotificationManagerImpl,
    ): NotificationManager

    @Binds
    abstract fun bindNotificationChannelManager(
        notificationChannelManagerImpl: NotificationChannelManagerImpl,
    ): NotificationChannelManager

    @Binds
    abstract fun bindNotificationActionManager(
        notificationActionManagerImpl: NotificationActionManagerImpl,
    ): NotificationActionManager

    @Binds
    abstract fun bindNotificationSoundManager(
        notificationSoundManagerImpl: NotificationSoundManagerImpl,
    ): NotificationSoundManager

    @Binds
    abstract fun bindDevicePreferencesRepository(
        devicePreferencesDataRepository: DevicePreferencesDataRepository,
    ): DevicePreferencesRepository

    @Binds
    abstract fun bindOpsgenieAnonymousTracker(
        defaultOpsgenieAnonymousTracker: DefaultOpsgenieAnonymousTracker,
    ): OpsgenieAnonymousTracker

    @Binds
    abstract fun bindUrlReader(
        defaultUrlReader: DefaultUrlReader,
    ): UrlReader

    @Binds
    abstract fun bindNotificationAnalyticsTracker(
        defaultNotificationAnalyticsTracker: DefaultNotificationAnalyticsTracker,
    ): NotificationAnalyticsTracker

    @Binds
    abstract fun bindPiPManager(
        piPManagerImpl: PiPManagerImpl,
    ): PiPManager

    @Binds
    abstract fun bindReadOnlyConfigProvider(
        defaultReadOnlyConfigProvider: DefaultReadOnlyConfigProvider,
    ): ReadOnlyConfigProvider

    @Binds
    abstract fun bindReadOnlyAnalyticsTracker(
        defaultReadOnlyAnalyticsTracker: DefaultReadOnlyAnalyticsTracker,
    ): ReadOnlyAnalyticsTracker

    @Binds
    abstract fun bindLoginRepositoryFactory(
        defaultLoginRepositoryFactory: DefaultLoginRepositoryFactory,
    ): LoginRepositoryFactory

    /**
     * The same rule holds here as for the rest of the module. The method name is free, but the
     * return type plus any qualifier forms the key, so another unqualified
     * OpsgenieDevicePolicyManager binding in AppScope would fail the build.
     */
    @Binds
    abstract fun bindOpsgenieDevicePolicyManager(
        opsgenieDevicePolicyManagerImpl: OpsgenieDevicePolicyManagerImpl,
    ): OpsgenieDevicePolicyManager
}
