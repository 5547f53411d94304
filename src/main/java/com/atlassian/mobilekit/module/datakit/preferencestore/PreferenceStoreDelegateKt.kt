@file:JvmName("PreferenceStoreDelegateKt")

package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.Lazy

/**
 * Returns a [PreferenceStoreDelegate] for [key] backed by [store].
 */
fun <T : Any?> preferenceStoreDelegate(
    key: Key<T>,
    store: Lazy<PreferenceStore>
): PreferenceStoreDelegate<T> = PreferenceStoreDelegate(key, store)

/**
 * Returns a [PreferenceStoreDelegate] for [key] backed by [store].
 */
fun <T : Any?> preferenceStoreDelegate(
    key: Key<T>,
    store: PreferenceStore
): PreferenceStoreDelegate<T> = PreferenceStoreDelegate(key, store)

/**
 * Returns a [NonnullPreferenceStoreDelegate] that
 * will return the given default value if the key is not found. For use with
 * nonnull user field values.
 */
fun <T : Any> preferenceStoreDelegate(
    key: Key<T>,
    store: Lazy<PreferenceStore>,
    default: T
): NonnullPreferenceStoreDelegate<T> = NonnullPreferenceStoreDelegate(key, store, default)

/**
 * Returns a [NonnullPreferenceStoreDelegate] that
 * will return the given default value if the key is not found. For use with
 * nonnull user field values.
 */
fun <T : Any> preferenceStoreDelegate(
    key: Key<T>,
    store: PreferenceStore,
    default: T
): NonnullPreferenceStoreDelegate<T> = NonnullPreferenceStoreDelegate(key, store, default)
