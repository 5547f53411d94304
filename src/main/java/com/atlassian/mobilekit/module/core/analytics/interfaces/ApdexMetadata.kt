package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType

/**
 * Nothing here checks threshold, so a zero or negative value is accepted as given.
 */
data class ApdexMetadata(
    val type: ApdexEventType,
    val task: String,
    val taskId: String? = null,
    // how long before we consider the apdex rating dissatisfying, defaults to 1000
    val threshold: Long = 1000L,
    val additionalMeta: Map<String, Any> = mapOf()
)
