/*
 * Publishes the dimensions object through a static composition local whose default throws when no
 * theme provider supplies it.
 */
@file:JvmName("DeviceComplianceDimensionsKt")

package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDeviceComplianceDimensions: ProvidableCompositionLocal<DeviceComplianceDimensions> = staticCompositionLocalOf {
    error("Missing DeviceComplianceTheme { } in your Composable tree")
}
