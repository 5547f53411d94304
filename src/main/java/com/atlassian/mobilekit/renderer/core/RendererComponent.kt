package com.atlassian.mobilekit.renderer.core

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * What every renderer DI component supplies.
 */
interface RendererComponent {
    fun analyticsContextProvider(): AnalyticsContextProvider?
}
