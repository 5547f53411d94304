/*
 * Runs the announcements screen. onCreate logs the screen view and loads the list, and onRefresh
 * loads it again. Each load sets ongoingRequest when it subscribes and clears it on success or
 * error, and an error also shows a geniebar message. A click finds the announcement in the current
 * state, logs the click, marks an unread item as read, then publishes a navigation event. All
 * subscriptions go into compositeDisposable, and results are observed on the Android main thread
 * before state changes.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign

import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.announcement.GetAnnouncementsInteractor
import com.brinolix.opsgenie.domain.interactor.announcement.MarkAnnouncementAsReadInteractor
import com.brinolix.opsgenie.domain.model.Announcement
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.AnnouncementsAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * The starting state comes from the module's provider, and geniebar is reached by delegating to
 * the injected GeniebarProvider.
 */
class AnnouncementsViewModel @Inject constructor(
	initialState: AnnouncementsState,
	private val geniebarProvider: GeniebarProvider,
	private val getAnnouncementsInteractor: GetAnnouncementsInteractor,
	private val markAnnouncementAsReadInteractor: MarkAnnouncementAsReadInteractor,
	private val announcementsAnalyticsTracker: AnnouncementsAnalyticsTracker
) : StateGenieViewModel<AnnouncementsState, AnnouncementsViewModel.AnnouncementsEvent>(initialState), GeniebarProvider by geniebarProvider, Initializer {

	sealed class AnnouncementsEvent : Event {
		data class NavigateToAnnouncementDetail(val announcement: Announcement) :
			AnnouncementsEvent()
	}

	override fun onCreate() {
		announcementsAnalyticsTracker.announcementsScreen()
		getAnnouncements()
	}

	fun onRefresh() {
		getAnnouncements()
	}

	fun onAnnouncementClicked(announcementId: String) {
		// If the id is not in the current list, the block returns without logging, marking or
		// navigating.
		withState { state ->
			val announcement = state.announcements.find { it.id == announcementId } ?: return@withState

			announcementsAnalyticsTracker.clickAnnouncementItem(announcement.id, announcement.isRead)

			// After marking, the state holds a copy with isRead = true, so later clicks on the
			// same item skip this request.
			if (!announcement.isRead) {
				markAnnouncementAsRead(announcement.id)
			}
			// The event carries the announcement found before marking, so its isRead still has the
			// earlier value.
			publish(AnnouncementsEvent.NavigateToAnnouncementDetail(announcement))
		}
	}

	private fun getAnnouncements() {
		compositeDisposable += getAnnouncementsInteractor
			.execute(None)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { setState { copy(ongoingRequest = true) } }
			.safeSubscribe(
				{ announcements ->
					setState {
						copy(
							ongoingRequest = false,
							announcements = announcements
						)
					}
				},
				{
					// The flag is cleared so the loading indicator stops, and the earlier list
					// stays in state.
					setState { copy(ongoingRequest = false) }
					geniebar.show(GeniebarMessage.Error(it.localizedMessage))
				}
			)
	}

	private fun markAnnouncementAsRead(announcementId: String) {
		compositeDisposable += markAnnouncementAsReadInteractor
			.execute(MarkAnnouncementAsReadInteractor.Params(announcementId))
			.observeOn(AndroidSchedulers.mainThread())
			// The announcement is shown as read as soon as the request starts; errors are ignored
			.doOnSubscribe {
				setState {
					// If the item is no longer in the list, the state is returned unchanged.
					val announcement = announcements.find { it.id == announcementId }
						?: return@setState this

					// indexOf uses data-class equality, so it returns the first element equal to
					// the found item.
					val index = announcements.indexOf(announcement)
					val readAnnouncement = announcement.copy(isRead = true)

					// A new list is built instead of changing the old one. For example, [A, B]
					// with B marked becomes [A, B'], with B' at index 1.
					val newAnnouncements = announcements
						.toMutableList()
						.also {
							it[index] = readAnnouncement
						}

					copy(
						announcements = newAnnouncements
					)
				}
			}
			.subscribe({}, {})
	}
}
