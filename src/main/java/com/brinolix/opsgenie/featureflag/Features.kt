package com.brinolix.opsgenie.featureflag

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Feature flag handler from FX3.
 * */
interface Features {
    /**
     * Triggers a data refresh in the backend. Run it after login flow, so we have all the necessary attributes
     * to load the proper feature flags.
     * */
    fun refresh()

    /**
     * Returns the value of the given [flag] at the moment (the one got cached at the last fetch).
     * None suspending, and none reactive (it does not deliver a flow of values).
     * On absent feature flag uses the value defined by [FeatureFlag.enableIfNotLoaded]
     * */
    fun isEnabled(flag: FeatureFlag): Boolean

    /**
     * Reactive version of [isEnabled]. Returns the value in a flow. The returned flow delivers the values
     * on its creation time, and after each value change after a successful FX3 data refresh.
     * It starts with one of the following values: the latest cached value of the given [flag] or,
     * if it was not yet cached, the default value defined in the [FeatureFlag.enableIfNotLoaded] property of the [flag]
     * */
    fun observe(flag: FeatureFlag): Flow<Boolean?>

    fun openEditor(context: Context)
}
