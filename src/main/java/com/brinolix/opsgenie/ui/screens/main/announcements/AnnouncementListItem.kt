/*
 * Display-ready text for one announcement row, keyed by its id.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

internal data class AnnouncementListItem(
    val id: String,
    val tags: String,
    val date: String,
    val title: String,
    val isRead: Boolean,
    val shortDescription: String
)
