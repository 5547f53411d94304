/*
 * Picks a store's base directory: external storage only when requested and mounted, otherwise
 * internal; cache directories when cache is true, files directories otherwise. A missing external
 * cache falls back to internal cacheDir, but a missing external files directory throws.
 */
@file:JvmName("DefaultFileStoreFactoryKt")

package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import android.os.Environment

import java.io.File

internal fun getDatakitCacheDirectory(context: Context, cache: Boolean, storage: Storage): File {
    val baseDirectory = if (storage == Storage.EXTERNAL && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        if (cache) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            checkNotNull(context.getExternalFilesDir(null))
        }
    } else {
        (if (cache) context.cacheDir else context.filesDir)!!
    }
    return baseDirectory
}
