/*
 * Declares the public token and device integrity calls and keeps one process-wide instance behind
 * them. getInstance uses double-checked locking: the volatile field lets an already set instance
 * be read without taking the lock. The second check inside the synchronized block stops two racing
 * callers from each building a module. Arguments passed after the first successful call are
 * ignored.
 */
package com.atlassian.mobilekit.apptrust

import android.content.Context
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import rx.Single

@Suppress("unused")
interface AppTrustModuleApi {

    companion object {

        @Volatile
        private var INSTANCE: AppTrustModuleApi? = null

        fun getInstance(
            applicationContext: Context,
            atlassianAnonymousTracking: AtlassianAnonymousTracking
        ): AppTrustModuleApi {
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: AppTrustModule(
                        applicationContext,
                        atlassianAnonymousTracking
                    )
                        .also { INSTANCE = it }
            }
        }
    }

    /**
     * Returns the AppTrust JWT (token) as a Single<Result<String>>
     */
    fun getAppTrustTokenRx(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Single<Result<String>>

    suspend fun getAppTrustToken(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String>

    suspend fun getDeviceIntegrityStatus(): Result<DeviceIntegrityResult>
}
