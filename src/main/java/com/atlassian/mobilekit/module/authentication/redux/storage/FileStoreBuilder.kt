/*
 * Builds the datakit FileStore that holds auth state from the app context and the shared
 * CompositeMapper, with MemoryCacheType.None and a persistent disk cache on internal storage.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

internal open class FileStoreBuilder(
    private val appCtx: Context,
    private val compositeMapper: CompositeMapper
) {

    internal fun build(withSuffix: Boolean): FileStore {
        return com.atlassian.mobilekit.module.datakit.filestore.FileStore(
            this.appCtx,
            if (withSuffix) "auth_state_forced_file_store" else "auth_state",
            "com.atlassian.mobilekit.module.authentication",
            MemoryCacheType.None,
            DiskCacheType.Persistent(Storage.INTERNAL),
            this.compositeMapper
        )
    }
}
