/*
 * Declares fetching the announcement list as a Single and marking one announcement read by id as a
 * Completable, which signals only success or error.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Announcement
import io.reactivex.Completable
import io.reactivex.Single

interface AnnouncementRepository {

    fun announcements(): Single<List<Announcement>>
    fun markAnnouncementAsRead(announcementId: String): Completable
}
