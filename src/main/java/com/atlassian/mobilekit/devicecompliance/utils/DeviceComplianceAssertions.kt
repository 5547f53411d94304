/*
 * Throws IllegalAccessException, naming the calling method and the current thread, when it is
 * called anywhere but the main thread.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.os.Looper

internal object DeviceComplianceAssertions {
    fun assertMainThread(methodName: String) {
        if(isMainThread().not()) {
            throw IllegalAccessException("Cannot invoke $methodName on a background thread - ${Thread.currentThread().name}")
        }
    }

    /**
     * Compares thread identity with the main looper's thread.
     */
    private fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()
}
