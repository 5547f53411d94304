/*
 * Sends Segment uploads to a configured host under a /gasv3/api path and attaches the auth headers
 * from AnalyticsAuthHeaderProvider. The factory from createConnectionFactory maps every requested
 * URL against the captured host in openConnection, then adds the headers. upload goes through that
 * same path before setting up a gzip-encoded, chunked request body.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection

internal open class StargateSegmentNetworkAdapter : SegmentNetworkAdapter {

    override val devUrl = "analytics-dev.example"
    override val prodUrl = "analytics.example"

    private val credentialProvider = AnalyticsAuthHeaderProvider

    override fun getFinalUrl(host: String, path: String): String = "https://$host/gasv3/api$path"

    /**
     * Headers are read again on every call, and a null header map leaves the connection unchanged.
     */
    open fun addHeaders(urlConnection: HttpURLConnection): HttpURLConnection {
        credentialProvider.authHeaders?.let { headers ->
            for ((key, value) in headers) {
                urlConnection.setRequestProperty(key, value)
            }
        }
        return urlConnection
    }

    override fun createConnectionFactory(host: String): ConnectionFactory {
        return object : ConnectionFactory() {

            override fun openConnection(urlString: String): HttpURLConnection {
                val urlConnection = super.openConnection(logAndCreateFinalUrl(host, urlString))
                return addHeaders(urlConnection)
            }

            /**
             * apiHost is not used, because the final destination comes from the host captured by
             * createConnectionFactory.
             */
            override fun upload(apiHost: String): HttpURLConnection {
                // The URL is mapped to the final host by openConnection.
                val connection = this.openConnection("https://api.segment.io/v1/import")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.doOutput = true
                // A chunk length of 0 asks for the default chunk size, so the body can stream
                // without a known length.
                connection.setChunkedStreamingMode(0)
                return connection
            }
        }
    }
}
