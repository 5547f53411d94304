/*
 * Declares an OkHttp interceptor that also offers a suspending check of response details,
 * returning a step-up outcome.
 */
package com.atlassian.mobilekit.module.eus

import okhttp3.Interceptor

public interface EUSResponseInterceptorApi : Interceptor {
    public suspend fun onResponseInfo(
        requestHost: String,
        requestHeaders: Map<String, Any>,
        responseMimeType: String,
        responseBody: String
    ): EUSResponseInterceptorStatus

}
