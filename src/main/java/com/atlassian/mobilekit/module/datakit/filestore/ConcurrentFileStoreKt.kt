/*
 * Wraps a blocking file store in a ConcurrentFileStore, giving a FileStore.
 */
@file:JvmName("ConcurrentFileStoreKt")

package com.atlassian.mobilekit.module.datakit.filestore

fun BlockingFileStore.toConcurrentFileStore(): FileStore {
    return ConcurrentFileStore(this)
}
