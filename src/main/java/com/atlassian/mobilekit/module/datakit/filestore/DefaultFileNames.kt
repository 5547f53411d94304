/*
 * Holds fixed name constants for the store; DEFAULT_STORE_NAMESPACE, "common", is the default
 * namespace of both factories.
 */
package com.atlassian.mobilekit.module.datakit.filestore

internal class DefaultFileNames {
    companion object {
        const val DEFAULT_STORE_NAMESPACE = "common"
        const val STORE_FILE = "store-files"
        const val STORE_TEMPORARY_FILE = "store-temporary-files"
        const val STORE_DATABASE = "store.db"
    }
}
