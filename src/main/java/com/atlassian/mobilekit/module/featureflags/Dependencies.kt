/*
 * Holds process-wide singletons for the feature flag module: one shared store, a replaceable
 * dispatcher provider, and a Gson built on first use.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagDataAdapter
import com.atlassian.mobilekit.module.featureflags.store.EvaluationReasonAdapter
import com.atlassian.mobilekit.module.featureflags.store.SharedFeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object Dependencies {

    /**
     * Volatile makes a store written inside the lock visible to threads that read it without
     * locking.
     */
    @Volatile
    private var sharedStore: SharedFeatureFlagStore? = null

    // Lazily creates the shared store once, using double-checked locking
    internal fun getSharedFeatureFlagStore(context: Context) =
        sharedStore ?: synchronized(this) {
            // Only the first caller's context builds the store; contexts from later calls are
            // ignored.
            sharedStore ?: StoreFactory.createSharedStore(context).also {
                sharedStore = it
            }
        }

    internal var dispatcherProvider = DispatcherProvider()

    internal val gson: Gson by lazy {
        // Type hierarchy adapters also cover subclasses of EvaluationReason and FeatureFlagData.
        GsonBuilder()
            .registerTypeHierarchyAdapter(
                EvaluationReason::class.java, EvaluationReasonAdapter())
            .registerTypeHierarchyAdapter(
                FeatureFlagData::class.java, FeatureFlagDataAdapter())
            .create()
    }
}
