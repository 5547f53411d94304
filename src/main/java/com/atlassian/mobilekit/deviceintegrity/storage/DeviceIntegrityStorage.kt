/*
 * Persists two device integrity verdicts, one from local detectors and one from remote detectors,
 * along with a computed boot time, in a single shared-preferences file, and combines the two
 * verdicts on read. Every read and write goes through the same preference store delegate. Storing
 * either verdict notifies the update listeners right after the write. Clearing both verdicts
 * notifies only the separate verdict-cleared listeners.
 */
package com.atlassian.mobilekit.deviceintegrity.storage

import android.content.Context
import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUpdateListener
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Stores and retrieves device integrity results
 */
internal class DeviceIntegrityStorage(
    context: Context,
    private val clock: DeviceIntegrityClock,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Copy-on-write sets ignore duplicate registrations and iterate over a snapshot, so a listener
     * may register or unregister from inside its own callback.
     */
    private val verdictClearedListeners = CopyOnWriteArraySet<VerdictClearedListener>()

    private val listeners: MutableSet<DeviceIntegrityUpdateListener> = CopyOnWriteArraySet()
    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)
    /**
     * Construction of the store is handed to DeferredInitializer with the io dispatcher and this
     * class's scope; all getters and setters below read through this delegate.
     */
    private val preferenceStore by DeferredInitializer(dispatcherProvider.io, coroutineScope) {
        SharedPreferenceStore(context, PREF_FILE_NAME)
    }

    /**
     * Merges remote verdict and local verdict. If both are not available, null is returned.
     *
     * The local verdict is used when there is no remote verdict or when the remote verdict is safe;
     * otherwise the remote verdict is returned.
     */
    internal fun getVerdict(): StoredVerdict? {
        val remoteVerdict = getRemoteVerdict()
        val localVerdict = getLocalVerdict()
        // Worked cases: remote unsafe and local safe returns the remote verdict; remote safe and
        // local unsafe returns the local one; remote safe with no local verdict returns the remote
        // one.
        val merged = when {
            localVerdict == null && remoteVerdict == null -> null
            remoteVerdict == null -> localVerdict
            localVerdict != null && remoteVerdict.safe -> localVerdict
            else -> remoteVerdict
        }

        return merged
    }

    internal fun registerListener(listener: DeviceIntegrityUpdateListener) {
        listeners.add(listener)
    }

    internal fun unregisterListener(listener: DeviceIntegrityUpdateListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the local detectors result.
     */
    internal fun getLocalVerdict(): StoredVerdict? = preferenceStore[KEY_LOCAL_VERDICT]

    /**
     * Returns the remote detectors result.
     */
    internal fun getRemoteVerdict(): StoredVerdict? = preferenceStore[KEY_REMOTE_VERDICT]

    /**
     * Returns the boot time stored in the shared preferences, or 0 if none has been stored
     */
    internal fun getStoredBootTime(): Long = preferenceStore[KEY_LAST_BOOT_TIME] ?: 0L

    /**
     * Wall-clock time minus time elapsed since boot gives the wall-clock moment of boot; for
     * example, 1,000,000 minus 400,000 gives 600,000.
     */
    internal fun computeBootTimeInMillis() = clock.getCurrentTimeInMillis() - clock.getElapsedRealTime()

    internal fun saveBootTime() {
        preferenceStore.put(KEY_LAST_BOOT_TIME, computeBootTimeInMillis())
    }

    internal fun storeRemoteVerdict(storedVerdict: StoredVerdict) {
        preferenceStore.put(KEY_REMOTE_VERDICT, storedVerdict)
        // Listeners run synchronously on the calling thread, after the put call returns.
        notifyUpdateListeners()
    }

    internal fun storeLocalVerdict(storedVerdict: StoredVerdict) {
        preferenceStore.put(KEY_LOCAL_VERDICT, storedVerdict)
        notifyUpdateListeners()
    }

    internal fun clearVerdicts() {
        preferenceStore.remove(KEY_REMOTE_VERDICT)
        preferenceStore.remove(KEY_LOCAL_VERDICT)
        // Only verdict-cleared listeners are told here, and update listeners get no callback; with
        // both keys removed, getVerdict returns null until a new verdict is stored.
        notifyVerdictCleared()
    }

    internal fun registerVerdictClearedListener(listener: VerdictClearedListener) {
        verdictClearedListeners.add(listener)
    }

    private fun notifyVerdictCleared() {
        verdictClearedListeners.forEach { listener -> listener.onVerdictCleared() }
    }

    private fun notifyUpdateListeners() {
        listeners.forEach { listener -> listener.onDeviceIntegrityUpdated() }
    }

    companion object {
        const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.deviceintegrity.storage"

        /**
         * These key names are what the preference file holds, so renaming one leaves values saved
         * under the old name unread.
         */
        internal val KEY_LAST_BOOT_TIME = Key("KEY_LAST_BOOT_TIME", Long::class)
        internal val KEY_REMOTE_VERDICT = Key("KEY_REMOTE_VERDICT", StoredVerdict::class)
        internal val KEY_LOCAL_VERDICT = Key("KEY_LOCAL_VERDICT", StoredVerdict::class)
    }
}
