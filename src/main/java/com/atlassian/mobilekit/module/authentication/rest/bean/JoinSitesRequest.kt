/*
 * Request body naming, by its cloud id, the site to join.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class JoinSitesRequest(
    val cloudId: String
)
