/*
 * Selects the disk cache kind and storage location; only LRU carries a size, and every kind
 * defaults to internal storage.
 */
package com.atlassian.mobilekit.module.datakit.filestore

sealed class DiskCacheType(open val storage: Storage) {
    class Persistent(override val storage: Storage = Storage.INTERNAL) : DiskCacheType(storage)
    class LRU(val size: Long, override val storage: Storage = Storage.INTERNAL) : DiskCacheType(storage)
    class EncryptedPersistent(override val storage: Storage = Storage.INTERNAL) : DiskCacheType(storage)
}
