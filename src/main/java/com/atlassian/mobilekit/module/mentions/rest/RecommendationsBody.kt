/*
 * Request body that puts the query string under a queryString key, next to the context.
 */
package com.atlassian.mobilekit.module.mentions.rest

class RecommendationsBody(query: String, val context: RecommendationsContext) {
    val searchQuery: Map<String, String> = mapOf("queryString" to query)
}
