package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object DeviceComplianceTheme {
    val deviceComplianceColors: DeviceComplianceColors
        /**
         * Marked read-only because it only reads the local and writes nothing to the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalDeviceComplianceColors.current
}
