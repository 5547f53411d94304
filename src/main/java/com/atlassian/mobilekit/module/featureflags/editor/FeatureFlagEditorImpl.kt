/*
 * Reads and overrides feature flags for an editor by pairing two stores built for the same
 * identifier: store holds the fetched values and interceptor holds the overrides. Reads run on the
 * IO dispatcher and return each stored flag together with any override under the same identifier.
 * putFlag and restoreFlag only write to or remove from the interceptor, so the fetched values stay
 * untouched.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context

import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class FeatureFlagEditorImpl : FeatureFlagEditor {

    private val ioDispatcher: CoroutineContext by lazy { Dispatchers.IO }

    private val store: FeatureFlagStore
    private val interceptor: FeatureFlagStore

    /**
     * Uses only the client's identifier, so the result matches an editor built from that
     * identifier directly.
     */
    constructor(context: Context, client: FeatureFlagClient) : this(context, client.identifier)

    constructor(context: Context, identifier: String) {
        store = StoreFactory.createFeatureFlagStore(context, identifier)
        interceptor = StoreFactory.createInterceptorStore(context, identifier)
    }

    /**
     * Implementation of [FeatureFlagEditor.getAllFlags].
     */
    override suspend fun getAllFlags(): List<FeatureFlagData<*>> = withContext(ioDispatcher) {
        // Keys carry no type in the store, so each key is tried as Boolean, then Double, then
        // String. The first type for which the store returns a flag wins, and keys that match none
        // are dropped by mapNotNull.
        store.allFeatureFlagKeys.mapNotNull { keyString ->
            val booleanKey = BooleanKey(keyString)
            val booleanFlag = store.getFeatureFlag(booleanKey.identifier, Boolean::class)
            var flagData: FeatureFlagData<*>? = null

            if (booleanFlag != null) {
                flagData = FeatureFlagData(
                    booleanKey,
                    booleanFlag,
                    interceptor.getFeatureFlag(booleanKey.identifier, Boolean::class)
                )
            }
            if (flagData == null) {
                val doubleKey = DoubleKey(keyString)
                val doubleFlag = store.getFeatureFlag(doubleKey.identifier, Double::class)
                if (doubleFlag != null) {
                    flagData = FeatureFlagData(
                        doubleKey,
                        doubleFlag,
                        interceptor.getFeatureFlag(doubleKey.identifier, Double::class)
                    )
                }
                if (flagData == null) {
                    val stringKey = StringKey(keyString)
                    val stringFlag = store.getFeatureFlag(stringKey.identifier, String::class)
                    if (stringFlag != null) {
                        flagData = FeatureFlagData(
                            stringKey,
                            stringFlag,
                            interceptor.getFeatureFlag(stringKey.identifier, String::class)
                        )
                    }
                }
            }
            flagData
        }
    }

    /**
     * Implementation of [FeatureFlagEditor.getFlag].
     */
    override suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>? =
        withContext(ioDispatcher) {
            // Returns null when the store has no flag for this identifier and type, even if the
            // interceptor holds an override for it.
            store.getFeatureFlag(key.identifier, key.type)?.let {
                FeatureFlagData(
                    key,
                    it,
                    interceptor.getFeatureFlag(key.identifier, key.type)
                )
            }
        }

    override fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>) {
        // The override appears on later reads as valueOverwritten; the store's own value is left
        // unchanged.
        interceptor.putFeatureFlag(key.identifier, key.type, featureFlag)
    }

    override fun <T : Any> restoreFlag(key: FeatureFlagKey<T>) {
        // Removes the override by identifier alone, whatever its type; the value in store is not
        // touched.
        interceptor.removeFeatureFlag(key.identifier)
    }

    @Suppress("UnusedPrivateMember")
    private inline fun <reified T : Any> getFeatureFlagData(key: FeatureFlagKey<T>): FeatureFlagData<*>? {
        // Builds the same pairing as getFlag, but takes the type from the reified parameter
        // instead of key.type.
        return store.getFeatureFlag(key.identifier, T::class)?.let {
            FeatureFlagData(key, it, interceptor.getFeatureFlag(key.identifier, T::class))
        }
    }
}
