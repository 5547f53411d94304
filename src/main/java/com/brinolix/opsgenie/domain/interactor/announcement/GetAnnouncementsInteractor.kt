/*
 * Exposes the repository's announcement list as an interactor that takes no parameters: build
 * ignores its None argument and returns the repository's Single as is, adding no mapping,
 * threading or error handling of its own.
 */
package com.brinolix.opsgenie.domain.interactor.announcement

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Announcement
import com.brinolix.opsgenie.domain.repository.AnnouncementRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAnnouncementsInteractor @Inject constructor(
    private val announcementRepository: AnnouncementRepository
) : SingleInteractor<None, List<Announcement>>() {

    override fun build(params: None): Single<List<Announcement>> {
        return announcementRepository.announcements()
    }
}
