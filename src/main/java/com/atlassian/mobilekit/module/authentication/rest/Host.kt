/*
 * Wraps a host name string, built either directly or from the host of an OkHttp HttpUrl.
 */
package com.atlassian.mobilekit.module.authentication.rest

import okhttp3.HttpUrl

@JvmInline
internal value class Host internal constructor(val value: String) {
    constructor(url: HttpUrl) : this(url.host)
}
