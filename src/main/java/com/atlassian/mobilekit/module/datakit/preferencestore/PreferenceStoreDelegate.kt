/*
 * Exposes one store key as a delegated property whose reads and writes go straight to the store. A
 * missing key yields whatever get returns, cast to T.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * PreferenceStoreDelegate is a property that reads and writes [key] in a lazily obtained [PreferenceStore].
 */
class PreferenceStoreDelegate<T : Any?>(
    private val key: Key<T>,
    private val store: Lazy<PreferenceStore>
) : ReadWriteProperty<Any, T> {
    /**
     * Wraps an existing store in an already-initialized Lazy, so both constructors share one path.
     */
    constructor(key: Key<T>, store: PreferenceStore) : this(key, lazyOf(store))

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Reading store.value triggers the Lazy, so the store is obtained only on first property
        // access.
        return store.value.get(key) as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        store.value.put(key, value)
    }
}
