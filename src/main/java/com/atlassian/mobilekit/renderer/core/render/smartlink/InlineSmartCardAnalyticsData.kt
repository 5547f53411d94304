/*
 * Holds a link's definition id, analytics id and optional unresolved reason for analytics.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker

data class InlineSmartCardAnalyticsData(
    val definitionId: String,
    val id: String,
    val reason: FabricAnalyticsTracker.UnresolvedSmartLinkReason?
)
