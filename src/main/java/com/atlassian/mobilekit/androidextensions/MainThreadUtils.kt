package com.atlassian.mobilekit.androidextensions

import android.os.Handler
import android.os.Looper

/**
 * Is the current thread the main?
 */
fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

/**
 * One handler on the main looper. Posted blocks run later even when the caller is already on the
 * main thread.
 */
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Run this block in the main thread.
 * @return true if posted successfully
 */
fun runOnMainThread(block: () -> Unit): Boolean = mainHandler.post(Runnable { block() })
