/*
 * Persists feature flags in two SharedPreferences-backed stores named after this store. Flag
 * values live in one store under the flag key itself. Evaluation reasons, version data and the
 * user hash live in a "-metadata" store mapped through Dependencies.gson. A flag is returned only
 * when both its value and its reason are present. Every member that touches storage is
 * @Synchronized on this instance, and withLock runs a block under the same monitor. Both stores
 * are lazy, so no preferences file is opened until first use.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import android.content.SharedPreferences
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.extensions.createEvaluationReason
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class FeatureFlagStoreImpl(
    context: Context,
    asynchronousWrite: Boolean,
    override val name: String
): FeatureFlagStore {

    /**
     * The raw SharedPreferences is kept because containsFeatureFlag and allFeatureFlagKeys read it
     * directly. flagStore wraps this same instance.
     */
    private val flagStorePreferences: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private val flagStore: PreferenceStore by lazy {
        SharedPreferenceStore(name, flagStorePreferences, asynchronousWrite = asynchronousWrite)
    }

    private val metadataStore: PreferenceStore by lazy {
        // Metadata lives in a separate file named name + "-metadata". Its keys therefore never
        // appear in allFeatureFlagKeys.
        SharedPreferenceStore(context, "$name-metadata", asynchronousWrite, PreferenceStoreMapperIml(Dependencies.gson))
    }
    private val versionDataKey = Key.create<String>("VERSION_DATA_KEY")
    private val userKey = Key.create<String>("USER_HASH_KEY")

    @Synchronized
    override fun putVersionData(data: String) {
        metadataStore.put(versionDataKey, data)
    }

    @Synchronized
    override fun getVersionData(): String? = metadataStore.get(versionDataKey)

    @Synchronized
    override fun removeVersionData() {
        metadataStore.remove(versionDataKey)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T : Any> getFeatureFlag(key: String, type: KClass<T>): FeatureFlag<T>? {
        // dealing with the JSON not representing integers, only Double...
        val flagValue = if (type == Int::class) {
            // Int flags are stored as Double. For example, a stored 3.0 reads back as 3, and toInt
            // truncates, so 2.7 would become 2.
            flagStore.get(Key(key, Double::class))?.toInt() as T?
        } else{
            flagStore.get<T>(Key(key, type))
        }
        val reason = metadataStore.get(Key.createEvaluationReason(key))
        // A value without a reason, or a reason without a value, yields null, as if the flag were
        // absent.
        if (flagValue != null && reason != null) {
            return FeatureFlag(value = flagValue, evaluationReason = reason)
        }
        return null
    }

    @Synchronized
    override fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>) {
        // dealing with the JSON not representing integers, only Double...
        if (type == Int::class) {
            // This mirrors the read path: an Int value 5 is written as 5.0 under the same key.
            flagStore.put(Key(key, Double::class), (featureFlag.value as Int).toDouble())
        } else {
            flagStore.put(Key(key, type), featureFlag.value)
        }
        // The reason is written after the value. Both writes happen inside this synchronized call,
        // so other synchronized calls on this instance see neither or both.
        metadataStore.put(Key.createEvaluationReason(key), featureFlag.evaluationReason)
    }

    @Synchronized
    override fun <T : Any> observeFlag(key: String, type: KClass<T>): Flow<T?> {
        // The key uses the requested type as given, without the Int-to-Double mapping that
        // getFeatureFlag and putFeatureFlag apply.
        return flagStore.observe(Key(key, type))
    }

    @Synchronized
    override fun putFeatureFlagUserHash(hash: String) {
        metadataStore.put(userKey, hash)
    }

    override val featureFlagUserHash: String?
        @Synchronized get() = metadataStore.get(userKey)

    @Synchronized
    override fun removeFeatureFlag(key: String) {
        // Removes the value and its evaluation reason together, keeping the pair that
        // getFeatureFlag requires.
        flagStore.remove(Key.create<Any>(key))
        metadataStore.remove(Key.createEvaluationReason(key))
    }

    @Synchronized
    override fun containsFeatureFlag(key: String): Boolean = flagStorePreferences.contains(key)

    override val allFeatureFlagKeys: List<String>
        /**
         * Lists every key in the flag-values file. Metadata keys such as the version data and user
         * hash are not included.
         */
        @Synchronized get() = flagStorePreferences.all.map { it.key }

    @Synchronized
    override fun clear() {
        // Clearing the metadata store also drops the version data and the user hash, not just the
        // reasons.
        flagStore.removeAll()
        metadataStore.removeAll()
    }

    @Synchronized
    override fun withLock(block: () -> Unit) = block()
}
