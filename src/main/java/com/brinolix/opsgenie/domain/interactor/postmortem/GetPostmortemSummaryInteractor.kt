/*
 * Loads a postmortem summary with a token for the postmortem id. The repository's string result is
 * handed to UrlReader, whose text is emitted. A failure in the chain removes the cached token, as
 * in the info interactor.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemSummaryInteractor @Inject constructor(
    private val postmortemRepository: PostmortemRepository,
    private val postmortemTokenInteractor: GetPostmortemTokenInteractor,
    private val urlReader: UrlReader
) : SingleInteractor<GetPostmortemSummaryInteractor.Params, String>() {

    override fun build(params: Params): Single<String> {
        val postmortemId = params.postmortemId
        return Single.defer {
            postmortemTokenInteractor.execute(GetPostmortemTokenInteractor.Params(postmortemId))
                .flatMap { token -> postmortemRepository.getPostmortemSummary(token, postmortemId).map { urlReader.readText(it) } }
        }.retryWhenGetTokenExpireError {
            postmortemTokenInteractor.invalidateToken(postmortemId)
        }
    }

    data class Params(val postmortemId: String)
}
