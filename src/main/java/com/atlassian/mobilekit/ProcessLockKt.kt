@file:JvmName("ProcessLockKt")

package com.atlassian.mobilekit

import android.content.Context

/**
 * The name of the lock in case [ProcessLock] is used without providing a name
 */
const val DEFAULT_LOCK_NAME = "defaultLock"

/**
 * Creates [ProcessLock] which will be used to obtain the global file lock
 *
 * @param lockName This param exists in order to prevent a single point of contention across two non-related ProcessLock usages.
 * It will maintain the safety of process lock's behaviour per each instance.
 */
fun ProcessLock(context: Context, lockName: String = DEFAULT_LOCK_NAME): ProcessLock =
    ProcessLockImpl.getInstance(context, lockName)

/**
 * Private to this file; the string matches the tag ProcessLockImpl passes to its log call.
 */
private const val TAG = "ProcessLock"
