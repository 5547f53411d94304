/*
 * Wraps a storage engine chosen from the config: an encrypted internal-storage file store for
 * FilesBasedConfig, or a SharedPreferenceStore for PrefsBasedConfig. Most public calls take one
 * reentrant lock, check that a fixed probe value still reads back as written, and run a one-time
 * migration before reaching the engine. Get and put results are sent to analytics when a context
 * provider is given, and failures are rethrown. A separate preferences file records whether
 * migration has already run.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result.Error
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

internal class SecureStoreImpl2 constructor(
    val config: SecureStoreConfig,
    val context: Context,
    contextTracking: AnalyticsContextProvider? = null
) : SecureStore {
    /**
     * This lock is reentrant, so nested calls on the same thread do not deadlock. Examples are
     * resetStore calling removeAll, and a migration calling back into this store.
     */
    private val lock = ReentrantLock()
    /**
     * Named by prefix plus config name, so a config named "auth" uses "secureStoreConfigauth". It
     * holds only the migration marker and is separate from the engine's own storage.
     */
    val secureStorePrefs: SharedPreferenceStore = SharedPreferenceStore(
        context,
        preferencesName + config.name,
        false
    )
    /**
     * Set exactly once in init, from the config subtype.
     */
    internal var ioEngine: BaseStore

    init {
        // FilesBasedConfig uses no memory cache, a fixed "common" namespace and encrypted
        // persistent disk storage. PrefsBasedConfig passes the config's own mapper and write mode
        // to the preference store.
        when (config) {
            is SecureStoreConfig.FilesBasedConfig ->
                ioEngine = DefaultFileStoreFactory().createFileStore(
                    context = context,
                    name = config.name,
                    namespace = "common",
                    memory = MemoryCacheType.None,
                    disk = DiskCacheType.EncryptedPersistent(Storage.INTERNAL),
                    toFromTypedMapper = config.toFromTypedMapper
                )

            is SecureStoreConfig.PrefsBasedConfig ->
                ioEngine = SharedPreferenceStore(
                    context,
                    config.name,
                    config.asynchronousWrite,
                    config.mapper,
                    true
                )
        }
    }

    /**
     * Null when no contextTracking is given, so every analytics?.log call is skipped.
     */
    private val analytics: SecureStoreAnalytics? = contextTracking?.let { SecureStoreAnalytics(it) }

    override fun <T> put(
        key: Key<T>,
        value: T?
    ) = lock.withLock {
        // The order is stability check, then migration, then the operation. A broken store
        // therefore throws before migration or user data is touched.
        performStabilityCheck()
        checkMigration()
        putInternal(key, value)
    }

    override fun <T> put(
        key: ExpirableKey<T>,
        value: T?,
        expiration: Expiration
    ) = lock.withLock {
        performStabilityCheck()
        checkMigration()
        putExpirableInternal(key, value, expiration)
    }

    /**
     * The report and key-identifier queries skip the lock, the stability check and the migration.
     */
    override fun generateStoreStateReport(): String =
        ioEngine.generateStoreStateReport()

    override fun getKeyIdentifiers(): List<String> =
        ioEngine.getKeyIdentifiers()

    override fun <T> remove(key: Key<T>) = lock.withLock {
        performStabilityCheck()
        checkMigration()
        removeInternal(key)
    }

    /**
     * This dispatches on the key subtype so the matching engine overload is called.
     */
    private fun <T> removeInternal(key: AbsKey<T>) {
        Sawyer.safe.d("SecureStoreImpl2", "Removing key ${key.identifier}")
        when (key) {
            is Key -> ioEngine.remove(key)
            is ExpirableKey -> ioEngine.remove(key)
        }
    }

    override fun removeAll() = lock.withLock {
        performStabilityCheck()
        checkMigration()
        ioEngine.removeAll()
    }

    override fun <T> get(key: Key<T>): T? =
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            getInternal(key)
        }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T>? =
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            getExpirableInternal(key)
        }

    override fun removeAllExpired() = lock.withLock {
        performStabilityCheck()
        checkMigration()
        ioEngine.removeAllExpired()
    }

    override fun resetStore() = lock.withLock {
        performStabilityCheck()
        checkMigration()
        // removeAll takes the lock again, which the reentrant lock allows, and repeats both
        // checks. It also clears the probe key, and the next check treats that as a fresh store.
        removeAll()
    }

    // Runs the block under the store lock, without stability check or migration
    override fun withLock(block: (SecureStore) -> Unit) = lock.withLock {
        block(this)
    }

    override fun <T> remove(key: ExpirableKey<T>) = lock.withLock {
        performStabilityCheck()
        checkMigration()
        removeInternal(key)
    }

    private inline fun <T> performOperation(operation: () -> T): T =
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            operation.invoke()
        }

    /**
     * DecryptSuccess is logged even when the engine returns null. Any exception is logged as
     * DecryptError and then rethrown unchanged by getOrThrow.
     */
    private fun <T> getExpirableInternal(key: ExpirableKey<T>): Expirable<T>? {
        return runCatching {
            ioEngine.get(key)
        }.onSuccess {
            analytics?.log(Event.DecryptSuccess)
        }.onFailure {
            analytics?.log(Event.DecryptError(Error(it)))
        }.getOrThrow()
    }

    private fun <T> getInternal(key: Key<T>): T? {
        return runCatching {
            ioEngine.get(key)
        }.onSuccess {
            analytics?.log(Event.DecryptSuccess)
        }.onFailure {
            analytics?.log(Event.DecryptError(Error(it)))
        }.getOrThrow()
    }

    /**
     * This mirrors getInternal for writes, logging EncryptSuccess or EncryptError and then
     * rethrowing.
     */
    private fun <T> putInternal(key: Key<T>, value: T?) {
        return runCatching {
            ioEngine.put(key, value)
        }.onSuccess {
            analytics?.log(Event.EncryptSuccess)
        }.onFailure {
            analytics?.log(Event.EncryptError(Error(it)))
        }.getOrThrow()
    }

    private fun <T> putExpirableInternal(key: ExpirableKey<T>, value: T?, expiration: Expiration) {
        return runCatching {
            ioEngine.put(key, value, expiration)
        }.onSuccess {
            analytics?.log(Event.EncryptSuccess)
        }.onFailure {
            analytics?.log(Event.EncryptError(Error(it)))
        }.getOrThrow()
    }

    /**
     * Each guarded call reads, then rewrites, a fixed probe key, which also emits one decrypt and
     * one encrypt analytics event. On a fresh store the read gives null and the check passes;
     * after that, the read must return "checker_value".
     */
    private fun performStabilityCheck() {
        var decryptedValue: Any? = null
        runCatching {
            decryptedValue = getInternal("com.atlassian.mobilekit.module.datakit.securestore.stability_check_key".asStringKey())
            putInternal("com.atlassian.mobilekit.module.datakit.securestore.stability_check_key".asStringKey(), "checker_value")
        }.onFailure {
            // A failure of either the probe read or the probe write is wrapped, keeping the
            // original cause.
            throw SecureStoreStabilityException(it.message, it)
        }
        // This runs outside runCatching, so a mismatch is thrown once and is not wrapped a second
        // time.
        if (decryptedValue != null && "checker_value" != decryptedValue) {
            throw SecureStoreStabilityException("SecureStore Stability Checker decrypted value doesn't correspond to original value")
        }
    }

    /**
     * Performs a one time migration (or attempted) if a special preference hasn't been written for this config name.
     */
    @Synchronized
    private fun checkMigration() {
        // Runs on every guarded call but does work only while the stored marker differs from the
        // version string. The method is synchronized on the instance in addition to the store
        // lock.
        if (secureStorePrefs.get(secureStoreVersionKey) != secureStoreJetpackVersion) {
            // The marker is written before migrating. A migration that calls back into this store
            // then sees the marker and does not start again. With no migration configured, the
            // marker simply stays set.
            secureStorePrefs.put(secureStoreVersionKey, secureStoreJetpackVersion)
            config.migration?.let { migrationDefinition ->
                val succeeded = migrationDefinition.migrate(migrationDefinition.migrateFromSecureStore, this)
                if (!succeeded) {
                    // Clearing the marker after a failed migration makes the next guarded call try
                    // it again.
                    secureStorePrefs.put(secureStoreVersionKey, null)
                }
            }
        }
    }

    companion object {
        internal const val preferencesName = "secureStoreConfig"
        /**
         * The key of the migration marker in secureStorePrefs.
         */
        val secureStoreVersionKey = "secure_store_version_key".asStringKey()
        internal const val secureStoreJetpackVersion = "secure_store_jetpack_version"
    }
}
