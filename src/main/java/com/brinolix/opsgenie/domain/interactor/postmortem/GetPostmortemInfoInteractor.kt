/*
 * Loads postmortem info by first getting an access token for the postmortem id and then passing
 * that token and id to the repository. When the chain fails, the retry block drops the cached
 * token.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemInfoInteractor @Inject constructor(
    private val postmortemRepository: PostmortemRepository,
    private val postmortemTokenInteractor: GetPostmortemTokenInteractor
) : SingleInteractor<GetPostmortemInfoInteractor.Params, PostmortemInfo>() {

    override fun build(params: Params): Single<PostmortemInfo> {
        val postmortemId = params.postmortemId
        // defer rebuilds the chain on each subscription, so a retried subscription checks the
        // token cache again instead of replaying the first Single.
        return Single.defer {
            postmortemTokenInteractor.execute(GetPostmortemTokenInteractor.Params(postmortemId))
                .flatMap { postmortemRepository.getPostmortemInfo(it, postmortemId) }
        }.retryWhenGetTokenExpireError {
            postmortemTokenInteractor.invalidateToken(postmortemId)
        }
    }

    data class Params(val postmortemId: String)
}
