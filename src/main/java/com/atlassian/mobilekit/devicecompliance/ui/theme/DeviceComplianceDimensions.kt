/*
 * Fixed spacing, size, corner and border values in dp for the device compliance layout, shared as
 * one singleton object.
 */
package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.ui.unit.dp

object DeviceComplianceDimensions {
    val logoTopSpace = 56.dp
    val logoHeight = 62.dp
    val iconTopSpace = 48.dp
    val titleTopSpace = 40.dp
    val descriptionTopSpace = 8.dp
    val padding = 8.dp
    val buttonRadius = 2.dp
    val buttonWidth = 260.dp
    val buttonPadding = 24.dp
    val buttonTopSpace = 8.dp
    val buttonBorderStroke = 1.dp
}
