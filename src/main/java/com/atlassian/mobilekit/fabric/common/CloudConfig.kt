/*
 * Bundles the HTTP client, gateway base URL and cloud id that callers pass together to reach a
 * cloud.
 */
package com.atlassian.mobilekit.fabric.common

import okhttp3.OkHttpClient

data class CloudConfig(
    val okHttpClient: OkHttpClient,
    val baseUrl: BaseUrl,
    val cloudId: String
) {
    @Deprecated(
        message = "String baseUrl has been deprecated. Use the BaseUrl type instead.",
        replaceWith = ReplaceWith(
            expression = "CloudConfig(okHttpClient, BaseUrl(baseUrl), cloudId)",
            imports = ["com.atlassian.mobilekit.fabric.common.BaseUrl"]
        )
    )
    /**
     * Wraps the string in BaseUrl, so both constructors store the same type and compare equal
     * under data-class equality.
     */
    constructor(okHttpClient: OkHttpClient, baseUrl: String, cloudId: String) :
        this(
            okHttpClient,
            BaseUrl(baseUrl),
            cloudId
        )
}
