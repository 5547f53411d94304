package com.atlassian.mobilekit.module.authentication.joinablesites

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable

/**
 * Result codes run from 5001 to 5009 but are not declared in numeric order, so check for clashes
 * before adding one. getJoinableSites throws IllegalArgumentException when the extra is absent
 * instead of returning an empty list.
 */
object JoinableSitesResult {

    /**
     * Error because the joinable sites could not be fetched.
     */
    const val JOINABLE_SITES_FAILED = 5003

    /**
     * Cancelled because there are no joinable sites.
     */
    const val JOINABLE_SITES_NO_SITES = 5009

    /**
     * Create site flow started.
     */
    const val CREATE_SITE_STARTED = 5001

    /**
     * Site joined successfully.
     */
    const val SITE_JOINING_SUCCESSFUL = 5004

    /**
     * Joinable sites screen cancelled.
     */
    const val JOINABLE_SITES_CANCELED = 5002

    /**
     * Site joining flow cancelled.
     */
    const val SITE_JOINING_CANCELED = 5005

    /**
     * Error because the site could not be joined.
     */
    const val SITE_JOINING_FAILED = 5006

    /**
     * Error because the site could not be joined.
     */
    const val SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED = 5007


    /**
     * Tracking of the site joining was abandoned.
     */
    const val SITE_JOINING_TRACKING_ABANDONED = 5008

    /**
     * intent extra, contains the [JoinableSiteParcelable] list.
     */
    const val EXTRA_JOINABLE_SITES = "EXTRA_JOINABLE_SITE"

    /**
     * Retrieves the found joinable sites from an [Intent]
     */
    fun getJoinableSites(intent: Intent): ArrayList<JoinableSiteParcelable> =
        intent.getParcelableArrayListExtra(EXTRA_JOINABLE_SITES) ?: throw IllegalArgumentException("Joinable sites not found")
}
