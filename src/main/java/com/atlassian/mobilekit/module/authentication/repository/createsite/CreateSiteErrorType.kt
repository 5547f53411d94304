/*
 * Lists the reasons site creation can end early. CompleteFlow parcels them by name, so renaming a
 * constant breaks unparcelling.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

enum class CreateSiteErrorType {
    TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
}
