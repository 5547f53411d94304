/*
 * Holds background, content and primary button container and content colors as one immutable
 * value.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.ui.graphics.Color

data class SessionTimeoutColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val primaryButtonContainerColor: Color,
    val primaryButtonContentColor: Color
)
