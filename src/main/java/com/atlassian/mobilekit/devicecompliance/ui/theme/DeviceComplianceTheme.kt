package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

object DeviceComplianceTheme {
    val deviceComplianceColors: DeviceComplianceColors
        /**
         * Marked read-only because it only reads the local and writes nothing to the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalDeviceComplianceColors.current
}

/**
 * An Atlassian Compose theme for the Atlassian Device Compliance MobileKit module.
 * @param darkTheme `true` to use the Dark Mode theme, `false` for the regular theme. By default
 * the user's system preference is used.
 * @param colors A theme's device compliance colors definitions
 * @param defaultAlpha The default alpha used for different ripple states
 * @param rippleAlpha The alpha values for different ripple states.
 * @param rippleConfiguration The RippleConfiguration
 * @param content The content to apply the theme to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceComplianceTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: DeviceComplianceColors =
        if (darkTheme) DeviceComplianceDarkColors else DeviceComplianceLightColors,
    defaultAlpha: Float = 0.3f,
    rippleAlpha: RippleAlpha = RippleAlpha(
        defaultAlpha,
        defaultAlpha,
        defaultAlpha,
        defaultAlpha
    ),
    rippleConfiguration: RippleConfiguration = RippleConfiguration(
        color = colorResource(id = if (darkTheme) R.color.N0 else R.color.B100),
        rippleAlpha = rippleAlpha
    ),
    content: @Composable () -> Unit
) {
    // Colors, dimensions and the ripple configuration are provided around AtlasTheme, so any of
    // these locals AtlasTheme provides itself wins for content. With the defaults, all four ripple
    // states use alpha 0.3 and the ripple color is N0 in dark theme, B100 otherwise. Dimensions
    // are the same object in both themes.
    CompositionLocalProvider(
        LocalDeviceComplianceColors provides colors,
        LocalDeviceComplianceDimensions provides DeviceComplianceDimensions,
        LocalRippleConfiguration provides rippleConfiguration,
    ) {
        AtlasTheme {
            content()
        }
    }
}
