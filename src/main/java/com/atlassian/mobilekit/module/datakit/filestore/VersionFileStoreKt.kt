/*
 * Wraps a BlockingFileStore in a VersionFileStore on the IO dispatcher, exposing it as a
 * FileStore.
 */
@file:JvmName("VersionFileStoreKt")

package com.atlassian.mobilekit.module.datakit.filestore

internal fun BlockingFileStore.toVersionFileStore(
    versionDaoProvider: VersionDaoProvider,
    versionNumber: Int,
    versionListener: (Int, Int, BlockingFileStore) -> Boolean,
): FileStore = VersionFileStore(versionDaoProvider, versionNumber, versionListener, this)
