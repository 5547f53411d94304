/*
 * Pairs an analytics container's id with an optional type that defaults to null.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public data class AnalyticsContainerData(
    val id: String,
    val type: String? = null,
)
