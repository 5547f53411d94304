/*
 * Serves tokens and device integrity results by handing each call to a repository taken from a
 * dependency graph. The graph is built once per module instance from the application context and
 * the anonymous tracker. The suspend token method is the core path. The Rx variant runs that same
 * suspend call on the graph's IO dispatcher and converts the resulting RxJava 2 Single into an
 * RxJava 1 Single.
 */
package com.atlassian.mobilekit.apptrust

import android.content.Context
import com.atlassian.mobilekit.apptrust.di.AppTrustComponent
import com.atlassian.mobilekit.apptrust.di.DaggerAppTrustComponent
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import hu.akarnokd.rxjava.interop.RxJavaInterop
import kotlinx.coroutines.rx2.rxSingle
import rx.Single

class AppTrustModule(
    applicationContext: Context,
    atlassianAnonymousTracking: AtlassianAnonymousTracking
) : AppTrustModuleApi {

    private val component: AppTrustComponent = DaggerAppTrustComponent.builder()
        .appContext(applicationContext)
        .atlassianAnonymousTracking(atlassianAnonymousTracking)
        .build()

    /**
     * Returns the AppTrust JWT (token) as a Single<Result<String>>
     */
    override fun getAppTrustTokenRx(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Single<Result<String>> {
        // rxSingle is cold, so no work starts until the returned Single is subscribed, and each
        // subscription runs getAppTrustToken again.
        val singleResult =
            RxJavaInterop.toV1Single(
                rxSingle(component.getDispatcherProvider().io) {
                    getAppTrustToken(environment, oauthClientId)
                }
            )
        return singleResult
    }

    override suspend fun getAppTrustToken(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> = component.getAppTrustRepository().getAppTrustToken(environment, oauthClientId)

    override suspend fun getDeviceIntegrityStatus(): Result<DeviceIntegrityResult> =
        component.getAppTrustRepository().getDeviceIntegrityResult()
}
