package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Class for providing auth headers to Analytics modules.
 */
object AnalyticsAuthHeaderProvider {

    /**
     * Null until setHeaders is first called; each read and write locks on this object.
     */
    internal var authHeaders: Map<String, String>? = null
        @Synchronized get
        @Synchronized set

    /**
     * Call setHeaders from your auth interceptor to provide headers for analytic calls. This is NOT
     * thread-safe.
     */
    fun setHeaders(headers: Map<String, String>) {
        authHeaders = headers
    }
}
