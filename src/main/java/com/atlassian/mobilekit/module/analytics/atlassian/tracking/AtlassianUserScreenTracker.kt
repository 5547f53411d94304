/*
 * Keeps the screen tracker's behaviour unchanged and adds only the AtlassianUserScreenTracking
 * type, so it can be passed where that interface is required.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking

internal class AtlassianUserScreenTracker(baseTracker: AnalyticsTracking, source: String, defaultScreenTrackingAttributes: Map<String, Any>?) : AtlassianScreenTracker(baseTracker, source, defaultScreenTrackingAttributes), AtlassianUserScreenTracking {
}
