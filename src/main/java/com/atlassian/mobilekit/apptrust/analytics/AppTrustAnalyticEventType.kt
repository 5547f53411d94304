/*
 * Event kinds: AppTrustAnalytics logs screen, UI and operational events but skips track events.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticEventType { SCREEN, UI, TRACK, OPERATIONAL }
