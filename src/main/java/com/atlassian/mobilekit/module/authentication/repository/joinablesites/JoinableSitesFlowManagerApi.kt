/*
 * Declares ResultCode, an annotation that limits an Int to the JoinableSitesResult constants
 * ending the joinable sites flow.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import androidx.annotation.IntDef
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSitesResult

/**
 * Result codes that end the joinable sites flow.
 */
interface JoinableSitesFlowManagerApi {

    @IntDef(
        JoinableSitesResult.CREATE_SITE_STARTED,
        JoinableSitesResult.JOINABLE_SITES_CANCELED,
        JoinableSitesResult.JOINABLE_SITES_FAILED,
        JoinableSitesResult.SITE_JOINING_SUCCESSFUL,
        JoinableSitesResult.SITE_JOINING_CANCELED,
        JoinableSitesResult.SITE_JOINING_FAILED,
        JoinableSitesResult.SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED,
        JoinableSitesResult.SITE_JOINING_TRACKING_ABANDONED,
        JoinableSitesResult.JOINABLE_SITES_NO_SITES,
    )
    /**
     * Source retention lets lint check these values while nothing of the annotation remains at run
     * time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultCode
}
