package com.atlassian.mobilekit

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

class ProcessLockImpl private constructor(private val context: Context, private var lockName: String) :
    ProcessLock {

    private var lock: FileLock? = null

    @Volatile
    private var lockCountDown = 0;

    @Synchronized
    override fun <T> withLock(block: () -> T): T {
        if (lock == null) {
            val rFile = File(context.getFilesDir().getAbsolutePath(), lockName)
            // The lock file lives in the app files directory; one channel is kept open while the
            // lock is held, since closing any channel on the file drops the lock.
            val channel = RandomAccessFile(rFile, "rw").channel
            // Blocks until no other process holds a lock on this file.
            lock = try {
                channel.lock()
            } catch (e: Throwable) {
                channel.close()
                throw e
            }
        }

        lockCountDown++
        try {
            Sawyer.safe.d("ProcessLock", "Executing block(), since file lock was acquired by this process")
            return block()
        } finally {
            lockCountDown--
            if (lockCountDown == 0) {
                // Closing the channel also drops the lock held on it.
                lock?.channel()?.close()
                lock = null
            }
        }
    }

    companion object ProcessLocks {
        private val locksMap = mutableMapOf<String, ProcessLockImpl>()

        @JvmStatic
        @Synchronized // NOPMD
            fun getInstance(context: Context, lockName: String): ProcessLockImpl {
            return locksMap.getOrPut(lockName) {
                ProcessLockImpl(context.applicationContext, lockName)
            }
        }
    }
}
