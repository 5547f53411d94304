/*
 * Lists the attachments of one postmortem. It first gets that postmortem's access token, then
 * passes the token and the id to the repository. It attaches the same token-invalidation callback
 * as the other postmortem interactors.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemAttachmentsInteractor @Inject constructor(
    val postmortemRepository: PostmortemRepository,
    private val postmortemTokenInteractor: GetPostmortemTokenInteractor
) : SingleInteractor<GetPostmortemAttachmentsInteractor.Params, List<PostmortemAttachmentInfo>>() {
    data class Params(val postmortemId: String)

    override fun build(params: Params): Single<List<PostmortemAttachmentInfo>> {
        val tokenId = params.postmortemId
        /**
         * Deferred so that the token lookup is rebuilt on each subscription. The callback given to
         * retryWhenGetTokenExpireError invalidates the token for this postmortem id.
         */
        return Single.defer {
            postmortemTokenInteractor.execute(GetPostmortemTokenInteractor.Params(tokenId)).flatMap { accessToken ->
                postmortemRepository.getPostmortemAttachments(accessToken, tokenId)
            }
        }.retryWhenGetTokenExpireError { postmortemTokenInteractor.invalidateToken(tokenId) }
    }
}
