package com.atlassian.mobilekit.module.datakit.filestore.cache

import java.io.File

abstract class DirectoryCache<K : Any, V : Any>(
    directory: File
) : DiskCache<K, V> {
    // The directory is (re)created whenever it is accessed.
    protected var directory: File = directory
        get() {
            // The mkdirs result is ignored, so an existing directory and a failed create look
            // alike.
            field.mkdirs()
            return field
        }
}
