/*
 * Downloads an attachment from a URL, passing defaultFileName on to the repository, and exposes
 * the result as a Single.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.DownloadedAttachment
import com.brinolix.opsgenie.domain.repository.AlertRepository

import io.reactivex.Single

import javax.inject.Inject

class DownloadAttachmentInteractor @Inject constructor(private val alertRepository: AlertRepository) : SingleInteractor<DownloadAttachmentInteractor.Params, DownloadedAttachment>() {
    data class Params(val url: String, val defaultFileName: String)

    override fun build(params: Params): Single<DownloadedAttachment> {
        /**
         * singleOrError makes the Single fail if the repository stream completes without an item
         * or emits more than one.
         */
        return alertRepository.downloadAttachmentByUrl(params.url, params.defaultFileName).singleOrError()
    }
}
