/*
 * Hands out the file store DAO and declares a reset operation for the backing data.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao

interface FileStoreDaoProvider {
    fun provideFileStoreDao(): FileStoreDao
    fun reset()
}
