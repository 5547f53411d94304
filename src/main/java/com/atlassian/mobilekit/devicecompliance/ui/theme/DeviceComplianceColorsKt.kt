/*
 * Exposes the device compliance color set through a composition local and builds its light and
 * dark variants from atlaskit color resources. Both variants are composable getters, so each read
 * resolves the resources against the current configuration. A theme must provide a set to the
 * local before any descendant reads it.
 */
@file:JvmName("DeviceComplianceColorsKt")

package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * There is no usable default: reading this outside a provider throws IllegalStateException with
 * this message.
 */
val LocalDeviceComplianceColors: ProvidableCompositionLocal<DeviceComplianceColors> = staticCompositionLocalOf {
    error("Missing DeviceComplianceTheme { } in your Composable tree")
}

val DeviceComplianceLightColors
    @Composable get() = DeviceComplianceColors(
        backgroundColor = colorResource(R.color.B400),
        primaryButtonContainerColor = colorResource(R.color.N0),
        primaryButtonContentColor = colorResource(R.color.DN30),
        secondaryButtonBorderStrokeColor = colorResource(R.color.N0),
        secondaryButtonContainerColor = colorResource(R.color.B400),
        secondaryButtonContentColor = colorResource(R.color.N0)
    )

val DeviceComplianceDarkColors
    /**
     * All six fields are overridden, so the light values serve only as the base for the copy.
     */
    @Composable get() = DeviceComplianceLightColors.copy(
        backgroundColor = colorResource(R.color.DN20),
        primaryButtonContainerColor = colorResource(R.color.B100),
        primaryButtonContentColor = colorResource(R.color.DN30),
        secondaryButtonContainerColor = colorResource(R.color.DN20),
        secondaryButtonContentColor = colorResource(R.color.N0),
        secondaryButtonBorderStrokeColor = colorResource(R.color.N0)
    )
