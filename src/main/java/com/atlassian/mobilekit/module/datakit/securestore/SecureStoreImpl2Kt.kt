@file:JvmName("SecureStoreImpl2Kt")

package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.SecureStore

/**
 * The factory below always builds a SecureStoreImpl2, whose engine is chosen by the config
 * subtype.
 */
private const val TAG = "SecureStoreImpl2"

/**
 * Creation of SecureStore
 *
 * @param config configuration parameters for SecureStore implementation
 * @param context context for generating file store or prefs store
 * @param contextTracking analytics tracking for context
 *
 * @return [SecureStore]
 */
fun SecureStore(
    config: SecureStoreConfig,
    context: Context,
    contextTracking: AnalyticsContextProvider? = null
): SecureStore =
    SecureStoreImpl2(config, context, contextTracking)
