/*
 * Chooses a Stargate or direct Segment adapter and builds the final upload URL from a host and the
 * path of a Segment URL.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.segment.analytics.ConnectionFactory
import android.content.Context
import android.content.res.Resources

interface SegmentNetworkAdapter {

    /**
     * Only PROD uses prodUrl; LOCAL, DEV and STAGING all resolve to devUrl.
     */
    fun getValidUrl(env: SegmentDestination.SegmentEnvironment): String {
        return when (env) {
            SegmentDestination.SegmentEnvironment.LOCAL -> devUrl
            SegmentDestination.SegmentEnvironment.DEV -> devUrl
            SegmentDestination.SegmentEnvironment.STAGING -> devUrl
            SegmentDestination.SegmentEnvironment.PROD -> prodUrl
        }
    }

    val devUrl: String
    val prodUrl: String

    fun getFinalUrl(host: String, path: String): String

    fun createConnectionFactory(host: String): ConnectionFactory

    /**
     * Keeps only the path of segmentUrl, or an empty path if it has none, and lets getFinalUrl
     * join it with host; the result is logged before it is returned.
     */
    fun logAndCreateFinalUrl(host: String, segmentUrl: String?): String {
        val uri = Uri.parse(segmentUrl)
        val newPath = uri?.path ?: ""
        val finalUrl = getFinalUrl(host, newPath)
        Sawyer.unsafe.d("SegmentURL", "Segment Url is $finalUrl")
        return finalUrl
    }

    companion object {
        fun getAdapter(useStargate: Boolean): SegmentNetworkAdapter {
            return if (useStargate) StargateSegmentNetworkAdapter() else DirectSegmentNetworkAdapter()
        }
    }
}

/**
 * If the use_stargate boolean resource is not defined, this returns false rather than throwing.
 */
internal fun Context.useStargate() = try {
    resources.getBoolean(R.bool.use_stargate)
} catch (nfe: Resources.NotFoundException) {
    false
}
