/*
 * Pairs a status label with the colour it is drawn in.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.module.status.StatusColor

data class InlineSmartCardStatus(
    val name: String,
    val color: StatusColor
)
