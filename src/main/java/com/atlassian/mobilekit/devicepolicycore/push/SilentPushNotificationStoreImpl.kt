/*
 * Persists one SilentPushNotificationStatus value in its own shared-preference file. Reads suspend
 * on the io dispatcher and return NONE when nothing is stored. Save and remove instead launch
 * fire-and-forget coroutines in the class's own scope, so a read made right after a write may
 * still see the old value.
 */
package com.atlassian.mobilekit.devicepolicycore.push

import android.content.Context
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SilentPushNotificationStoreImpl @Inject constructor(
    context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : SilentPushNotificationStoreApi, CoroutineScope {

    /**
     * Handed to DeferredInitializer together with the io dispatcher and this scope; the block
     * below is what builds the store from the context and PREF_FILE_NAME.
     */
    private val preferenceStore: SharedPreferenceStore by DeferredInitializer(
        dispatcherProvider.io,
        this,
    ) {
        SharedPreferenceStore(context, PREF_FILE_NAME)
    }

    override suspend fun getSilentPushNotificationStatus(): SilentPushNotificationStatus = withContext(coroutineContext) {
        // A missing key gives null from the store, which becomes NONE, so callers never receive
        // null.
        preferenceStore.get(KEY_SILENT_PUSH_NOTIFICATION_STATUS) ?: SilentPushNotificationStatus.NONE
    }

    override fun saveSilentPushNotificationStatusAsync(state: SilentPushNotificationStatus) {
        // Returns before the write runs; the coroutine uses the io dispatcher from
        // coroutineContext below.
        launch {
            preferenceStore.put(KEY_SILENT_PUSH_NOTIFICATION_STATUS, state)
        }
    }

    override fun removeSilentPushNotificationStatusAsync() {
        launch {
            preferenceStore.remove(KEY_SILENT_PUSH_NOTIFICATION_STATUS)
        }
    }

    companion object {
        private const val PREF_FILE_NAME: String =
            "com.atlassian.mobilekit.devicepolicycore.push.store"
        private val KEY_SILENT_PUSH_NOTIFICATION_STATUS: Key<SilentPushNotificationStatus> =
            Key("SILENT_PUSH_NOTIFICATION_STATUS", SilentPushNotificationStatus::class)
    }

    /**
     * Holds only the dispatcher and no Job, so every coroutine launched by save and remove has no
     * parent that could cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.io
}
