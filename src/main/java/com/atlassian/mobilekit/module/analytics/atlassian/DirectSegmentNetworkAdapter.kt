/*
 * Supplies the Segment hosts and a connection factory whose connections open a URL built from the
 * chosen host instead of Segment's own.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection

/**
 * Default implementation of [SegmentNetworkAdapter]
 */
class DirectSegmentNetworkAdapter : SegmentNetworkAdapter {

    override fun getFinalUrl(host: String, path: String) = "https://$host/api$path"

    override val devUrl: String = "as-internal.staging.atl-paas.net"

    override val prodUrl: String = "as.atlassian.com"

    override fun createConnectionFactory(host: String) =
        object : ConnectionFactory() {
            // The incoming URL is passed to logAndCreateFinalUrl together with the captured host.
            override fun openConnection(segmentURl: String): HttpURLConnection =
                super.openConnection(logAndCreateFinalUrl(host, segmentURl))
        }
}
