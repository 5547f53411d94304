/*
 * Marks one announcement as read: build forwards the id held in Params to the repository and
 * returns its Completable unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.announcement

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.AnnouncementRepository
import io.reactivex.Completable
import javax.inject.Inject

class MarkAnnouncementAsReadInteractor @Inject constructor(
    private val announcementRepository: AnnouncementRepository
) : CompletableInteractor<MarkAnnouncementAsReadInteractor.Params>() {

    override fun build(params: Params): Completable {
        return announcementRepository.markAnnouncementAsRead(params.announcementId)
    }

    /**
     * The id is passed on without checks, empty or not.
     */
    data class Params(val announcementId: String)
}
