/*
 * Supplies an access token for each postmortem id. It keeps fetched tokens in a map until
 * invalidateToken removes them, and callers use that method before retrying.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.PostmortemRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Under this scope every interactor injected in one authenticated scope shares this instance and
 * so its token map.
 */
@AuthenticatedScope
class GetPostmortemTokenInteractor @Inject constructor(
    private val postmortemRepository: PostmortemRepository
) : SingleInteractor<GetPostmortemTokenInteractor.Params, String>() {

    // Tokens cached per postmortem id until invalidated
    private val postmortemTokenMap = mutableMapOf<String, String>()

    override fun build(params: Params): Single<String> {
        val postmortemId = params.postmortemId

        // The cache is read when build runs, not on subscription. A miss stores the token only on
        // success, so a failed fetch is never cached.
        return postmortemTokenMap[postmortemId]?.let { Single.just(it) }
            ?: postmortemRepository.getPostmortemToken(postmortemId).doOnSuccess { postmortemTokenMap[postmortemId] = it }
    }

    /**
     * Removing an id with no cached token does nothing.
     */
    fun invalidateToken(postmortemId: String) {
        postmortemTokenMap.remove(postmortemId)
    }

    data class Params(val postmortemId: String)
}
