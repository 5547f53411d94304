/*
 * Persists and restores a single AuthState through a swappable BaseStore, serialising
 * AuthStateImpl with AuthStateJsonMapper through a CompositeMapper. At construction, settings
 * choose one of three stores: a plain FileStore, a files-based SecureStore that first migrates
 * data from the older store, or that SecureStore without migration. When the secure store throws
 * on save or retrieve, it is reset and the write retried. If that fails, the class falls back for
 * good to a file store with a suffixed name and records this in authInternalSettings, so later
 * instances pick the file store. dataStore and fileStore are mutable and replaced on fallback, so
 * every later call goes to the new store.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.CipherStreamUnsupportedException
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.securestore.Migration
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreConfig
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

import dagger.Reusable

import javax.inject.Inject

@Reusable
class AuthDataStore @Inject constructor(
    context: Context,
    val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics,
    private val fileStoreFactory: FileStoreFactory
) : DataStore {

    /**
     * Used in two ways: through compositeMapper by the file store and jetpack stores, and directly
     * by the old SecureStore; version reads and writes its field.
     */
    private val authJsonMapper = AuthStateJsonMapper(authAnalytics)
    /**
     * The one key under which every store keeps the AuthStateImpl.
     */
    internal val dataStoreKey = Key(authStateStoreIdentifier, AuthStateImpl::class.java)
    private var compositeMapper = CompositeMapper()
    private val applicationContext: Context = context.applicationContext
    /**
     * Assigned in init and reassigned by switchToFileStore and by the migration's fallback branch.
     */
    internal var dataStore: BaseStore
    internal var fileStore: FileStore

    override var version: Int
        get() = authJsonMapper.version
        set(value) {
            authJsonMapper.version = value
        }

    init {
        // Registered before any store is built, so every store built below maps AuthStateImpl
        // through authJsonMapper.
        compositeMapper.registerCustomMapper(
            AuthStateImpl::class.java,
            { authJsonMapper.toBytes(it, AuthStateImpl::class.java) },
            { authJsonMapper.fromBytes(it, AuthStateImpl::class.java) }
        )

        val shouldUseFileStoreWithSuffix = authInternalSettings.shouldUseFileStoreWithSuffix()
        // We will enable the FileStore instead of SecureStore if shouldUseFileStoreWithSuffix is true or
        // shouldUseFileStore is true or InstantApp
        val shouldOnlyFileStoreBeUsed = shouldUseFileStoreWithSuffix ||
            authInternalSettings.shouldUseFileStore() || authInternalSettings.isInstantApp
        // Always created, even when a SecureStore is chosen, because the old SecureStore uses it
        // as its I/O engine and the migration may read from it. Its name gets the suffix only when
        // the suffix setting is on.
        fileStore = createFileStore(shouldUseFileStoreWithSuffix)

        // A single tracking context serves as the operational, UI and track context.
        val analyticsContextForDataKit = authAnalytics.getAtlassianContextTracking(
            GASAuthEvents.AuthScreen.MOBILE_AUTH_DATA_KIT
        )
        val analyticsProvider = object : AnalyticsContextProvider {
            override fun operationalContext(): AtlassianContextTracking = analyticsContextForDataKit
            override fun uiContext(): AtlassianContextTracking = analyticsContextForDataKit
            override fun trackContext(): AtlassianContextTracking = analyticsContextForDataKit
            override fun analyticsTracking(): AnalyticsTracking {
                return authAnalytics.tracker
            }
        }

        // The migrating store is built only until the attempted flag is set. After that, only the
        // suffix setting or an instant app selects the file store. For example, shouldUseFileStore
        // true, suffix false and attempted true now give the jetpack SecureStore.
        if (!authInternalSettings.migrationToJetpackAttempted()) {
            dataStore = createDataStoreWithMigrationToJetpack(shouldOnlyFileStoreBeUsed, context, analyticsProvider)
        } else {
            dataStore = createDataStoreNoMigration(
                shouldUseFileStoreWithSuffix || authInternalSettings.isInstantApp,
                context,
                analyticsProvider
            )
        }
    }

    /**
     * The migration object is handed to the SecureStore, which gets the old data through
     * oldDataStore captured here rather than through its migrateFromSecureStore argument.
     */
    private fun createDataStoreWithMigrationToJetpack(
        shouldOnlyFileStoreBeUsed: Boolean,
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider
    ): BaseStore {
        // Store holding the data before the migration to the jetpack secure store
        val oldDataStore: BaseStore = if (shouldOnlyFileStoreBeUsed) {
            fileStore
        } else {
            getOldSecureStore(context, analyticsContextProvider)
        }

        val dataStore = SecureStore(
            config = SecureStoreConfig.FilesBasedConfig(
                AUTH_JETPACK_STORE_NAME,
                compositeMapper,
                migration = object : Migration() {
                    override fun migrate(
                        migrateFromSecureStore: SecureStore?,
                        migrateToSecureStore: SecureStore
                    ): Boolean {
                        var allMigrationSuccess = true
                        // Both flags are set before any copying and whatever the outcome, so later
                        // constructions skip migration. The suffix flag is switched back on only
                        // in the failure branches.
                        authInternalSettings.setMigrationToJetpackAttempted(true)
                        authInternalSettings.setUseFileStoreWithSuffix(false)

                        var oldStoreAuthState: AuthStateImpl? = null
                        // A null old state writes nothing and still counts as success.
                        runCatching {
                            oldStoreAuthState = oldDataStore.get(dataStoreKey)
                            oldStoreAuthState?.let {
                                migrateToSecureStore.put(dataStoreKey, it)
                            }
                        }.onFailure {
                            Sawyer.safe.wtf(
                                TAG,
                                it,
                                "Failure migrating AuthDataStore to jetpack secure store, with message: ${it.message}"
                            )

                            // When the old store is a SecureStore or an empty file store and the
                            // state was read but could not be written, the data moves to a
                            // suffixed file store. When the read itself failed, the state is null
                            // and nothing is switched.
                            if (oldDataStore is SecureStore || oldDataStore.getKeyIdentifiers().isEmpty()) {
                                oldStoreAuthState?.let {
                                    authInternalSettings.setUseFileStoreWithSuffix(true)
                                    switchToFileStore(it)
                                    allMigrationSuccess = false
                                }
                            } else {
                                // The old store is a file store that still holds keys, so it stays
                                // in use as the live store.
                                authInternalSettings.setUseFileStoreWithSuffix(true)
                                // Assigns the outer AuthDataStore field, not the local SecureStore
                                // being configured.
                                this@AuthDataStore.dataStore = oldDataStore
                                allMigrationSuccess = false
                            }
                        }
                        // Sends the success flag as the string "true" or "false".
                        authAnalytics.trackEvent(
                            GASAuthEvents.dataKitMigratedToJetpack,
                            mapOf(MIGRATION_SUCCESS_ANALYTICS_ATTRIBUTE to allMigrationSuccess.toString())
                        )
                        return allMigrationSuccess
                    }
                }
            ),
            context,
            analyticsContextProvider
        )

        return dataStore
    }

    /**
     * The cast throws ClassCastException for any other AuthState implementation, which is not
     * caught. The three secure store errors share the reset, retry and fallback path, and mapping
     * failures are logged with a store report and rethrown.
     */
    override fun save(authState: AuthState) {
        try {
            dataStore.put(dataStoreKey, authState as AuthStateImpl)
        } catch (e: SecureStoreStabilityException) {
            handleSecureStoreStability(authState, e)
        } catch (e: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(authState, e)
        } catch (e: SecureStoreException) {
            handleSecureStoreStability(authState, e)
        } catch (e: MappingFailedException) {
            (e.cause as? AuthStateJsonMappingException)?.apply {
                reportStoreState(this, operation = "save")
            }
            throw e
        }
    }

    /**
     * On a secure store error, the store is rewritten with an empty state and null is returned, so
     * the previously stored state is not returned. A cipher stream failure skips the retry and
     * switches to the file store at once.
     */
    override fun retrieve(): AuthState? {
        try {
            return dataStore.get(dataStoreKey)
        } catch (e: SecureStoreStabilityException) {
            handleSecureStoreStability(getEmptyState(), e)
        } catch (e: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(getEmptyState(), e)
        } catch (e: SecureStoreException) {
            handleSecureStoreStability(getEmptyState(), e)
        } catch (e: CipherStreamUnsupportedException) {
            // First track the Cipher issue
            authAnalytics.trackEvent(
                GASAuthEvents.dataKitDisableCipherStreams
            )
            handleSecureStoreCipherIssue(getEmptyState(), e)
        } catch (e: MappingFailedException) {
            (e.cause as? AuthStateJsonMappingException)?.apply {
                reportStoreState(this, operation = "retrieve")
            }
            throw e
        }
        // Reached only after one of the handled store errors.
        return null
    }

    private fun reportStoreState(ex: AuthStateJsonMappingException, operation: String) {
        // The report comes from whichever store is current, which may already be a fallback file
        // store.
        Sawyer.safe.wtf(TAG, ex, "AuthDataStore state: ${dataStore.generateStoreStateReport()}, operation: $operation")
    }

    /**
     * Reads from the current fileStore and writes through save to the current dataStore. If both
     * are the same file store, it rewrites the same entry. The event is tracked even when nothing
     * was found.
     */
    override fun migrateDataToSecureStore() {
        val authState: AuthState? = fileStore.get(dataStoreKey)
        authState?.let {
            save(it)
        }
        authAnalytics.trackEvent(GASAuthEvents.dataKitMigrateToSecureStore)
    }

    private fun handleSecureStoreStability(authState: AuthState, datakitException: DatakitException) {
        authAnalytics.trackEvent(datakitException)
        // We first try to retry the operation if by any chance
        // it failed due to one off error
        if (!handleRetryForSecureStoreStability(authState)) {
            // The state is written into the new file store before the flag is set. If that put
            // throws, the flag stays unchanged and the exception propagates.
            switchToFileStore(authState)
            authInternalSettings.setUseFileStoreWithSuffix(true)
            // Tracking permanent switch to fileStore
            authAnalytics.trackEvent(GASAuthEvents.dataKitFallBackToFileStore)
        }
    }

    // Retry Logic for SecureStoreException
    // up to MAX_THRESHOLD_FOR_RETRY + 1 attempts
    private fun handleRetryForSecureStoreStability(authState: AuthState): Boolean {
        // Taking the safe route here - to check if the store is a SecureStore
        // before attempting to reset it.
        val isSecureStore = dataStore is SecureStore
        // With MAX_THRESHOLD_FOR_RETRY at 1 this makes two attempts. Each attempt first resets a
        // SecureStore and then writes, returning true on the first write that succeeds. Another
        // store type just retries the put.
        repeat(MAX_THRESHOLD_FOR_RETRY + 1) {
            try {
                if (isSecureStore) {
                    (dataStore as SecureStore).resetStore()
                }
                dataStore.put(dataStoreKey, authState as AuthStateImpl)
                return true
            } catch (ex: DatakitException) {
                Sawyer.safe.e(TAG, ex, "Exception while handleRetryForSecureStoreStability ")
            }
        }
        return false
    }

    /**
     * Replaces both fields with a new suffixed file store, so later save and retrieve calls use
     * it.
     */
    private fun switchToFileStore(authState: AuthState) {
        fileStore = createFileStore(true)
        dataStore = fileStore
        fileStore.put(dataStoreKey, authState as AuthStateImpl)
    }

    private fun handleSecureStoreCipherIssue(authState: AuthState, datakitException: DatakitException) {
        authAnalytics.trackEvent(datakitException)
        // Unlike the stability path, no reset or retry is tried first.
        switchToFileStore(authState)
        authInternalSettings.setUseFileStoreWithSuffix(true)
        // Tracking permanent switch to fileStore
        authAnalytics.trackEvent(GASAuthEvents.dataKitFallBackToFileStore)
    }

    /**
     * The older secure store writes through fileStore and uses authJsonMapper directly instead of
     * compositeMapper.
     */
    internal fun getOldSecureStore(
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider?
    ): SecureStore {
        return SecureStore(
            ioEngine = fileStore,
            context = context,
            toFromTypedMapper = authJsonMapper,
            contextTracking = analyticsContextProvider,
        )
    }

    private fun createDataStoreNoMigration(
        isFileStoreBeingUsed: Boolean,
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider
    ): BaseStore {
        // True when the suffix setting is on or the app is an instant app, as chosen in init.
        return if (isFileStoreBeingUsed) {
            fileStore
        } else {
            SecureStore(
                config = SecureStoreConfig.FilesBasedConfig(AUTH_JETPACK_STORE_NAME, compositeMapper),
                context,
                analyticsContextProvider,
            )
        }
    }

    /**
     * An AuthStateImpl with no entries, written over the store when retrieve fails.
     */
    private fun getEmptyState(): AuthState = AuthStateImpl(mapOf())

    private fun createFileStore(enableCustomSuffix: Boolean): FileStore {
        // Both variants share NAMESPACE and use no memory cache and persistent internal storage.
        // Only the name differs: "auth_state" or "auth_state_forced_file_store".
        return fileStoreFactory.createFileStore(
            // Forcing the FileStore to not share the same AuthStateStore as SecureStore if the
            // suffix is enabled - "_forced_file_store"
            context = applicationContext,
            name = if (enableCustomSuffix) NAME + SUFFIX_FORCED_FILE_STORE else NAME,
            namespace = NAMESPACE,
            memory = MemoryCacheType.None,
            disk = DiskCacheType.Persistent(Storage.INTERNAL),
            toFromTypedMapper = compositeMapper
        )
    }

    internal companion object {
        const val NAMESPACE = "com.atlassian.mobilekit.module.authentication"
        const val MIGRATION_SUCCESS_ANALYTICS_ATTRIBUTE = "migrationSuccess"
        /**
         * The total number of attempts is this value plus one.
         */
        const val MAX_THRESHOLD_FOR_RETRY = 1
        const val SUFFIX_FORCED_FILE_STORE = "_forced_file_store"
        const val NAME = "auth_state"
        const val authStateStoreIdentifier = "auth_stateStore_identifier"
        const val AUTH_JETPACK_STORE_NAME = "auth_jetpack"
        const val TAG = "AuthDataStore"
    }
}
