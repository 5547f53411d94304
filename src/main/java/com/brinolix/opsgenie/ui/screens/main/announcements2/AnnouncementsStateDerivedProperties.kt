package com.brinolix.opsgenie.ui.screens.main.announcements2

import com.brinolix.opsgenie.ui.screens.main.announcements.AnnouncementListItem

/**
 * Maps each announcement to one list row, keeping the list order.
 */
internal fun AnnouncementsState.uiItems(): List<AnnouncementListItem> =
	announcements
		.map {
			// Tags are joined with the default ", " separator, so [a, b] becomes "a, b"; a null
			// tag list becomes an empty string.
			AnnouncementListItem(
				id = it.id,
				tags = it.tags?.joinToString().orEmpty(),
				date = it.announcementDateSimpleFormatted,
				title = it.title,
				isRead = it.isRead,
				shortDescription = it.shortPureDescription
			)
		}
