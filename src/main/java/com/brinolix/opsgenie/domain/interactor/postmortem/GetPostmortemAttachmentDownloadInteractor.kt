/*
 * Resolves download information for one postmortem attachment. It first gets the postmortem's
 * access token, then asks the repository using the token, the postmortem id and the attachment id.
 * On the expired-token path the token for that postmortem is invalidated.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemAttachmentDownloadInteractor @Inject constructor(
    val postmortemRepository: PostmortemRepository,
    private val postmortemTokenInteractor: GetPostmortemTokenInteractor
) : SingleInteractor<GetPostmortemAttachmentDownloadInteractor.Params, String>() {
    data class Params(val postmortemId: String, val postmortemAttachmentInfo: PostmortemAttachmentInfo)

    override fun build(params: Params): Single<String> {
        /**
         * The postmortem id doubles as the key for the token.
         */
        val tokenId = params.postmortemId
        /**
         * Deferring makes each subscription call the token interactor again. After the token is
         * invalidated, a resubscription therefore asks for a fresh token instead of reusing the
         * expired one captured earlier.
         */
        return Single.defer {
            postmortemTokenInteractor.execute(GetPostmortemTokenInteractor.Params(tokenId)).flatMap { accessToken ->
                postmortemRepository.getPostmortemAttachmentDownloadInfo(
                    accessToken, tokenId, params.postmortemAttachmentInfo.id
                )
            }
        }.retryWhenGetTokenExpireError { postmortemTokenInteractor.invalidateToken(tokenId) }
    }
}
