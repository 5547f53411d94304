/*
 * Holds the toolbar and status bar styling a screen requests; only the title is required.
 */
package com.brinolix.opsgenie.ui.screens.main

import androidx.annotation.AttrRes
import com.brinolix.opsgenie.R

/**
 * Colour fields are theme attribute ids, not colour values.
 */
data class ToolbarConfiguration(
    val title: String,
    @AttrRes val titleColorAttr: Int = R.attr.colorTextToolbarTitle,
    val statusBarLight: Boolean = true,
    @AttrRes val statusBarColorAttr: Int = R.attr.colorBackgroundToolbar,
    @AttrRes val toolbarBackgroundColorAttr: Int = R.attr.colorBackgroundToolbar,
    @AttrRes val toolbarNavigationIconColorAttr: Int = R.attr.colorToolbarIcon
)
