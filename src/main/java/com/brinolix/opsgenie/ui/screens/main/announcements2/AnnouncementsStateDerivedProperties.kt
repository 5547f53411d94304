package com.brinolix.opsgenie.ui.screens.main.announcements2

fun AnnouncementsState.uiItems(): List<AnnouncementListItem> =
	announcements
		.map {
			AnnouncementListItem(
				id = it.id,
				tags = it.tags?.joinToString().orEmpty(),
				date = it.announcementDateSimpleFormatted,
				title = it.title,
				isRead = it.isRead,
				description = it.shortPureDescription
			)
		}
