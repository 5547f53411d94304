package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.Clearable
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Feature Flag Store is used to store feature flag states on device.
 */
internal interface FeatureFlagStore : VersionDataStore, Clearable, Lock {
    /**
     * StoreFactory builds this as "fx3." plus an identifier. FeatureFlagStoreImpl uses it as its
     * preferences file name, so two stores with the same name share data.
     */
    val name: String
    /**
     * Null until putFeatureFlagUserHash stores one. FeatureFlagStoreImpl keeps it in the metadata
     * file, so clear() removes it too.
     */
    val featureFlagUserHash: String?
    val allFeatureFlagKeys: List<String>

    /**
     * Retrieves feature flag value and information about how this feature flag was evaluated.
     * @param key feature flag key
     * @param type type of feature flag
     */
    fun <T : Any> getFeatureFlag(key: String, type: KClass<T>): FeatureFlag<T>?

    /**
     * Stores feature flag.
     * @param key feature flag key
     * @param type type of feature flag
     * @param featureFlag data of the feature flag
     */
    fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>)

    /**
     * Allows to observe the change of a feature flag.
     * @param key feature flag key
     * @param type type of feature flag
     * @return Flow<T> the values can be accessed.
     */
    fun <T : Any> observeFlag(key: String, type: KClass<T>): Flow<T?>

    /**
     * Stores feature flag user hash.
     * @param hash user hash
     */
    fun putFeatureFlagUserHash(hash: String)

    /**
     * Removes flag's stored data
     * @param key The flag's key
     */
    fun removeFeatureFlag(key: String)

    /**
     * Checks if the feature flag is stored
     * @return True if the feature flag stored
     */
    fun containsFeatureFlag(key: String): Boolean
}
