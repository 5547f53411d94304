/*
 * Contract for directory-screen analytics, with one method per tracked interaction, implemented by
 * DefaultDirectoryAnalyticsTracker.
 */
package com.brinolix.opsgenie.ui.screens.main.directory.analytics

interface DirectoryAnalyticsTracker {
    fun directoryScreen()
    fun clickDirectoryItem(userId: String)
    fun clickDirectorySearchIcon()
    fun clickDirectorySearchBackIcon()
    fun typeDirectorySearchQuery(query: String)
    fun searchDirectorySuccess(query: String)
}
