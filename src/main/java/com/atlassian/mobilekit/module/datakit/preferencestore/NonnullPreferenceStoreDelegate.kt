package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * NonnullPreferenceStoreDelegate is a [PreferenceStore] backed property that
 * will return the given default value if the key is not found. For use with
 * nonnull user field values.
 */
class NonnullPreferenceStoreDelegate<T : Any>(
    private val key: Key<T>,
    private val store: Lazy<PreferenceStore>,
    private val default: T
) : ReadWriteProperty<Any, T> {

    /**
     * Wraps an existing store with lazyOf so both constructors share the Lazy path.
     */
    constructor(key: Key<T>, store: PreferenceStore, default: T) : this(key, lazyOf(store), default)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The store is resolved on first access. A null result yields default, which is not
        // written back.
        return store.value.get(key) ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        store.value.put(key, value)
    }
}
