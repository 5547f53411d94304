/*
 * Declares the analytics events for the announcements list screen, item clicks and the detail
 * screen.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements.analytics

interface AnnouncementsAnalyticsTracker {
    fun announcementsScreen()
    fun clickAnnouncementItem(announcementId: String, isRead: Boolean)
    fun announcementsDetailScreen(announcementId: String)
}
