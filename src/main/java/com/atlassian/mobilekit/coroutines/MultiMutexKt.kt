/*
 * Exposes a top-level factory that returns a new MultiMutexImpl on each call.
 */
@file:JvmName("MultiMutexKt")

package com.atlassian.mobilekit.coroutines

fun MultiMutex(): MultiMutex = MultiMutexImpl()
