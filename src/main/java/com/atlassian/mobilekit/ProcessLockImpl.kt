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
        val rFile = File(context.getFilesDir().getAbsolutePath(), lockName)
        // The lock file lives in the app files directory; closing the channel at the end of use
        // also drops any lock held on it.
        RandomAccessFile(rFile, "rw").channel.use { channel ->

            if (lock == null) {
                // Blocks until no other process holds a lock on this file.
                lock = channel.lock()
            }

            try {
                Sawyer.safe.d("ProcessLock", "Executing block(), since file lock was acquired by this process")
                return block()
            } finally {
                if (lockCountDown == 0) {
                    lock?.release()
                    lock = null
                }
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
