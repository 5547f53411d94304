/*
 * Dual-screen Config holding the start and end layout ids, the orientation and the hinge
 * rectangle.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.graphics.Rect

internal data class DualScreen(
    val startLayoutRes: Int,
    val endLayoutRes: Int,
    @AllowedOrientation
    val orientation: Int,
    val hingeRect: Rect
) : Config()
