package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Screen tracking bound to a signed-in user.
 */
interface AtlassianUserScreenTracking : AtlassianScreenTracking
