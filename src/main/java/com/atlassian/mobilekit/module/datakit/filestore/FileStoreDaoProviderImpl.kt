/*
 * Opens one Room FileStoreDatabase at store.db in the store directory when constructed, and serves
 * both the file store and version DAOs from it, so both share one database. Calling reset empties
 * all its tables.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context

import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDatabase
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao

import java.io.File

class FileStoreDaoProviderImpl(
    private val context: Context,
    storeDirectory: File,
) : FileStoreDaoProvider, VersionDaoProvider {
    private val storeDatabaseFile = File(storeDirectory, STORE_DATABASE)
    private var fileStoreDb: FileStoreDatabase

    init {
        fileStoreDb = provideFileStoreDatabase()
    }

    override fun provideFileStoreDao(): FileStoreDao {
        return fileStoreDb.fileStoreDao()
    }

    override fun provideVersionDao(): VersionDao {
        return fileStoreDb.versionDao()
    }

    override fun reset() {
        // Room's clearAllTables must run off the main thread; the same database instance is kept
        // and reused afterwards.
        return fileStoreDb.clearAllTables()
    }

    private fun provideFileStoreDatabase(): FileStoreDatabase {
        return FileStoreDatabase.newInstance(context.applicationContext, storeDatabaseFile)
    }

    companion object {
        const val STORE_DATABASE = "store.db"
    }
}
