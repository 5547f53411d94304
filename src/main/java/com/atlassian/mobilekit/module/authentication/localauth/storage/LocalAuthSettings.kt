package com.atlassian.mobilekit.module.authentication.localauth.storage

import android.content.Context
import android.os.SystemClock
import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

class LocalAuthSettings(
    context: Context,
    private val devicePolicyApi: DevicePolicyApi,
    val dispatcherProvider: DispatcherProvider,
) {
    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)

    /**
     * Preference storage for the current local auth session, created lazily on the IO dispatcher
     */
    private val preferenceStore by DeferredInitializer(dispatcherProvider.io, coroutineScope) {
        SharedPreferenceStore(context, PREF_FILE_NAME)
    }

    /**
     * Returns last success time for this current session.
     *
     * If device reboots before the last successful local auth time and current time then the
     * current session is invalid.
     */
    val lastSuccessTime: Long
        get() = this.preferenceStore.get(KEY_LOCAL_AUTH_LAST_SUCCESS_TIME) ?: -1L

    /**
     * Returns last boot time for this current session.
     *
     * If device reboots before the last successful local auth time and current time then the
     * current session is invalid.
     */
    val lastBootTime: Long
        get() = this.preferenceStore.get(KEY_LOCAL_AUTH_LAST_BOOT_TIME) ?: -1L

    /**
     * Returns the timeout duration set during the last successful local auth time
     */
    val timeoutDuration: Long
        get() = this.preferenceStore.get(KEY_LOCAL_AUTH_TIMEOUT_DURATION) ?: -1L

    /**
     * Boot time is derived as wall clock minus time since boot, e.g. 1,000,000 - 400,000 =
     * 600,000. Changing the wall clock shifts the result by the same amount.
     */
    val bootTimeInMillis: Long
        get() {
            // calculate the boot time from the difference between wall-clock time and elapsedRealtime
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val currentTimeInMillis = System.currentTimeMillis()
            return currentTimeInMillis - elapsedRealtime
        }

    /**
     * Updates the last success time to dateInMillis
     */
    fun setLastSuccessTime(dateInMillis: Long) {
        preferenceStore.put(KEY_LOCAL_AUTH_LAST_SUCCESS_TIME, dateInMillis)
        // The boot time is stored with each success so that isAuthenticated can tell whether the
        // device has rebooted since.
        preferenceStore.put(KEY_LOCAL_AUTH_LAST_BOOT_TIME, bootTimeInMillis)
    }

    /**
     * Sets local auth config timeout for the current session
     */
    fun setTimeoutDuration(timeoutInMillis: Long) {
        preferenceStore.put(KEY_LOCAL_AUTH_TIMEOUT_DURATION, timeoutInMillis)
    }

    /**
     * Returns true if the current session is authenticated.
     *
     * @param inForegroundSince App foreground / background time
     * @return Boolean value indicating the session authentication state
     */
    fun isAuthenticated(inForegroundSince: Long = 0): Boolean {
        val lastSuccessTime = lastSuccessTime
        // A missing value reads as -1, so no recorded success means not authenticated.
        if (lastSuccessTime <= 0) return false

        // The effective timeout is never below 500 ms. The policy timeout applies only when it is
        // enforced and nonzero. A missing stored timeout of -1 falls back to 500.
        val timeoutDuration = max(
            DEFAULT_LOCAL_AUTH_TIMEOUT,
            if (devicePolicyApi.enforceLocalAuth && devicePolicyApi.localAuthTimeout != 0L)
                devicePolicyApi.localAuthTimeout else timeoutDuration
        )

        val lastBootTime = lastBootTime
        val bootTimeInMillis = bootTimeInMillis
        // The derived boot time varies slightly between reads, hence the 30 s tolerance. A
        // wall-clock change of more than 30 s also counts as a reboot.
        val isSessionRebooted = abs(bootTimeInMillis - lastBootTime) > TimeUnit.SECONDS.toMillis(30)

        if (isSessionRebooted) return false

        // if local time is invalid
        val currentTimeInMillis = System.currentTimeMillis()
        // A clock set back before the last success invalidates the session.
        if (currentTimeInMillis < lastSuccessTime) return false

        val timeOutTime = lastSuccessTime + timeoutDuration

        if (timeOutTime > currentTimeInMillis) return true
        // Once the timeout has passed, only a positive foreground time can keep the session.
        if (inForegroundSince <= 0) return false

        // This stays authenticated if the app came to the foreground before the timeout expired.
        // With success at 10,000 and timeout 5,000, foreground since 12,000 gives true and since
        // 16,000 gives false.
        return inForegroundSince < lastSuccessTime || inForegroundSince < timeOutTime
    }

    companion object {
        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.localauth.settings"
        private val KEY_LOCAL_AUTH_LAST_SUCCESS_TIME = Key("KEY_LOCAL_AUTH_LAST_SUCCESS_DATE", Long::class)
        private val KEY_LOCAL_AUTH_LAST_BOOT_TIME = Key("KEY_LOCAL_AUTH_LAST_BOOT_TIME", Long::class)
        private val KEY_LOCAL_AUTH_TIMEOUT_DURATION = Key("KEY_LOCAL_AUTH_TIMEOUT_DURATION", Long::class)
        private const val DEFAULT_LOCAL_AUTH_TIMEOUT: Long = 500L // ms.
    }
}
