/*
 * Describes how a secure store is built: a name, an optional Migration, and settings for either a
 * files-based or a preferences-based store.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapper
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

/**
 * Sealed, so every config is exactly one of the two nested variants.
 */
sealed class SecureStoreConfig(
    val name: String,
    val migration: Migration? = null
) {
    class FilesBasedConfig(
        name: String = defaultSecureStoreName,
        val toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),
        migration: Migration? = null
    ) : SecureStoreConfig(name, migration)

    /**
     * asynchronousWrite defaults to true; both variants use secure_storage as the name when none
     * is given.
     */
    class PrefsBasedConfig(
        name: String = defaultSecureStoreName,
        val asynchronousWrite: Boolean = true,
        val mapper: PreferenceStoreMapper = PreferenceStoreMapperIml(),
        migration: Migration? = null
    ) : SecureStoreConfig(name, migration)

    companion object {
        const val defaultSecureStoreName = "secure_storage"
    }
}
