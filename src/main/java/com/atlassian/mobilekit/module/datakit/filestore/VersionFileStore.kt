/*
 * Adds a version check in front of each ConcurrentFileStore operation on a BlockingFileStore.
 * Before blocking, asyncResult or asyncResultOptional runs its action, checkMigration reads the
 * version stored through VersionDao and compares it with versionNumber. When no version is stored,
 * it records the current one. When a different one is stored, it hands the old and new numbers to
 * versionListener and records the new number only if the listener returns true.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VersionFileStore(
    private val versionDaoProvider: VersionDaoProvider,
    private val versionNumber: Int,
    private val versionListener: (Int, Int, BlockingFileStore) -> Boolean,
    private val blockingStore: BlockingFileStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ConcurrentFileStore(blockingStore, dispatcher) {
    private var versionMigrationCompleted = false

    /**
     * Asks the provider again on every access, so no VersionDao is kept between calls.
     */
    private val versionDao: VersionDao
        get() = versionDaoProvider.provideVersionDao()

    override fun <T> blocking(identifier: String?, action: () -> T): T = runBlocking {
        checkMigration()
        mutex.withLock(identifier, action)
    }

    /**
     * Failures thrown by action come back as Result.Error, but a failure inside checkMigration
     * still propagates to the caller.
     */
    override suspend fun <T> asyncResult(identifier: String?, action: () -> T) = withContext(dispatcher) {
        checkMigration()
        mutex.withLock(identifier) {
            try {
                Result.Success(action())
            } catch (e: Throwable) {
                Result.Error(e)
            }
        }
    }

    override suspend fun <T> asyncResultOptional(identifier: String?, action: () -> T) = withContext(dispatcher) {
        checkMigration()
        mutex.withLock(identifier) {
            try {
                Result.Success(action())
            } catch (e: Throwable) {
                Result.Error(e)
            }
        }
    }

    private suspend fun checkMigration() {
        // The flag is checked outside and again inside the lock, so concurrent first callers run
        // the migration once and later callers skip the lock.
        if (!versionMigrationCompleted) {
            mutex.withLock {
                if (!versionMigrationCompleted) {
                    when (val version = versionDao.getVersion()?.versionNumber) {
                        null -> {
                            versionDao.insert(VersionEntry(versionNumber = versionNumber))
                            versionMigrationCompleted = true
                        }
                        versionNumber -> {
                            // do nothing
                        }
                        else -> {
                            // With stored version 2 and versionNumber 3, this calls listener(2, 3,
                            // blockingStore). If it returns false, nothing is stored, so the next
                            // operation asks again.
                            if (versionListener(version, versionNumber, blockingStore)) {
                                versionDao.insert(VersionEntry(versionNumber = versionNumber))
                                versionMigrationCompleted = true
                            }
                        }
                    }
                }
            }
        }
    }
}
