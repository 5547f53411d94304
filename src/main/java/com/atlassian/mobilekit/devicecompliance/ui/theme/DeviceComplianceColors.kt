/*
 * Holds the six colors the device compliance screen reads for its background and for its primary
 * and outlined secondary buttons.
 */
package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.ui.graphics.Color

data class DeviceComplianceColors(
    val backgroundColor: Color,
    val primaryButtonContainerColor: Color,
    val primaryButtonContentColor: Color,
    val secondaryButtonContainerColor: Color,
    val secondaryButtonContentColor: Color,
    val secondaryButtonBorderStrokeColor: Color
)
