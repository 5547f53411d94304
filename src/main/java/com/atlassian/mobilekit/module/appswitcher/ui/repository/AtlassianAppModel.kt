/*
 * Pairs an app entry with its subtext, optional icon and installed flag for display in the
 * switcher.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.graphics.drawable.Drawable

data class AtlassianAppModel(
    val atlassianApp: AtlassianApp,
    val subtext: String,
    val appIcon: Drawable?,
    val isInstalled: Boolean = false
) {
    // The icon is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        return other is AtlassianAppModel &&
            atlassianApp == other.atlassianApp &&
            subtext == other.subtext &&
            isInstalled == other.isInstalled
    }

    override fun hashCode(): Int {
        // Combines exactly the three fields that equals compares, using the usual multiply-by-31
        // scheme, so models that are equal also hash alike.
        return (atlassianApp.hashCode() * 31 + subtext.hashCode()) * 31 + isInstalled.hashCode()
    }
}
