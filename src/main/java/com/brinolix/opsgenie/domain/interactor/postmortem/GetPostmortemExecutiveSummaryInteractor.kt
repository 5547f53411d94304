/*
 * Loads a postmortem's executive summary text in two hops. Given the access token, the repository
 * yields a location string, and UrlReader fetches the body at that location. The token lookup is
 * deferred per subscription, and the token is invalidated on the expired-token path.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemExecutiveSummaryInteractor @Inject constructor(
    val postmortemRepository: PostmortemRepository,
    private val postmortemTokenInteractor: GetPostmortemTokenInteractor,
    val urlReader: UrlReader
) : SingleInteractor<GetPostmortemExecutiveSummaryInteractor.Params, String>() {

    data class Params(val postmortemId: String)

    override fun build(params: Params): Single<String> {
        val tokenId = params.postmortemId
        return Single.defer {
            // readText blocks on network I/O on whichever thread emits the repository result. An
            // exception it throws inside map ends the Single with that error.
            postmortemTokenInteractor.execute(GetPostmortemTokenInteractor.Params(tokenId)).flatMap { accessToken ->
                postmortemRepository.getPostmortemExecutiveSummary(accessToken, tokenId).map { urlReader.readText(it) }
            }
        }.retryWhenGetTokenExpireError { postmortemTokenInteractor.invalidateToken(tokenId) }
    }
}
