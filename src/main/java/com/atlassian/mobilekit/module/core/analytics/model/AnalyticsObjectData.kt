/*
 * Pairs an analytics object's type with its id; neither value may be null.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public data class AnalyticsObjectData(
    val type: String,
    val id: String,
)
