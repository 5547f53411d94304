/*
 * Request context for recommendations: four required fields and three optional ones that default
 * to null.
 */
package com.atlassian.mobilekit.module.mentions.rest

data class RecommendationsContext(
    val contextType: String,
    val principalId: String,
    val productKey: String,
    val siteId: String,
    val objectId: String? = null,
    val containerId: String? = null,
    val mentionsSessionId: String? = null
)
