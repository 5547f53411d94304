package com.atlassian.mobilekit.devicepolicycore.datasource

/**
 * Class for app restrictions data
 */
data class AppRestrictionsConfig(
    val loginAccount: String?,
)
