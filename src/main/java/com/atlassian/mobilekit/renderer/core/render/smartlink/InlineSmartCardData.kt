/*
 * Bundles an inline smart card's URL, title, icon URL or drawable, optional status and analytics
 * data.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import androidx.annotation.DrawableRes

data class InlineSmartCardData(
    val url: String,
    val title: String,
    val iconUrl: String?,
    @DrawableRes val iconResource: Int,
    val status: InlineSmartCardStatus?,
    val analyticsData: InlineSmartCardAnalyticsData
)
