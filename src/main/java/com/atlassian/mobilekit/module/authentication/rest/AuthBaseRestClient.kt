package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.managers.NetworkRestrictions
import kotlin.reflect.KClass
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the auth REST clients: builds the Retrofit api of a base URL, with every request tracked.
 */
abstract class AuthBaseRestClient(
    private val tracker: NetworkRequestTracker,
    private val dynamicConfig: DynamicConfig,
    private val isConnectedToVpn: IsConnectedToVpn
) {

    /**
     * [configure] runs on the builder after the Gson converter and the Rx call adapter are added.
     */
    protected fun <Api : Any> createApi(
        baseUrl: String,
        service: KClass<Api>,
        configure: Retrofit.Builder.() -> Unit = {}
    ): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .apply(configure)
        .build()
        .create(service, tracker, dynamicConfig, isConnectedToVpn)

    companion object {
        /**
         * Analytics attributes describing what may have kept the app off the network.
         */
        fun getNetworkRestrictionsDetails(restrictions: NetworkRestrictions): Map<String, Any> = mapOf(
            "appStandByBucket" to restrictions.appStandByBucket,
            "isAppInactive" to restrictions.isAppInactive,
            "isDeviceInteractive" to restrictions.isDeviceInteractive,
            "isDeviceIdleMode" to restrictions.isDeviceIdleMode
        )
    }
}
