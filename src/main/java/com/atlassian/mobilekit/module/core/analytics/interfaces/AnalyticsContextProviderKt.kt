/*
 * Both extension functions wrap a screen tracker in an anonymous AnalyticsContextProvider that
 * forwards each method to the receiver on every call, so results follow the tracker rather than
 * being captured once. The JvmName sets the class name Java callers see.
 */
@file:JvmName("AnalyticsContextProviderKt")

package com.atlassian.mobilekit.module.core.analytics.interfaces

fun AtlassianUserScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider = object : AnalyticsContextProvider {
    override fun operationalContext() = this@toAnalyticsContextProvider.operational()

    override fun uiContext() = this@toAnalyticsContextProvider.ui()

    override fun trackContext() = this@toAnalyticsContextProvider.track()

    // The labelled receiver is needed here, because an unqualified analyticsTracking() would call
    // the anonymous object's own method and recurse.
    override fun analyticsTracking() = this@toAnalyticsContextProvider.analyticsTracking()
}


fun AtlassianScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider = object : AnalyticsContextProvider {
    override fun operationalContext() = this@toAnalyticsContextProvider.operational()

    override fun uiContext() = this@toAnalyticsContextProvider.ui()

    override fun trackContext() = this@toAnalyticsContextProvider.track()

    override fun analyticsTracking() = this@toAnalyticsContextProvider.analyticsTracking()
}
