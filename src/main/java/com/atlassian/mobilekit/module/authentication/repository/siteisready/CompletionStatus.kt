/*
 * Outcomes a SiteIsReadyComplete status carries, parcelled by constant name.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

enum class CompletionStatus {
    SUCCESS,
    ERROR_ACCOUNT_EXISTS,
    TERMINATED
}
