package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Keeps one analytics session id per product.
 */
interface SessionTracking {
    fun getCurrentSessionId(product: Product): String

    fun clearCurrentSessionId(product: Product)
}
