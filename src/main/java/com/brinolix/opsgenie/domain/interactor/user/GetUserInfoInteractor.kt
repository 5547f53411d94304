/*
 * Turns a user id into the repository's UserInfo Single, as a SingleInteractor keyed by Params.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.UserInfo
import com.brinolix.opsgenie.domain.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads one user's profile.
 */
class GetUserInfoInteractor @Inject constructor(
    private val userRepository: UserRepository
) : SingleInteractor<GetUserInfoInteractor.Params, UserInfo>() {

    data class Params(val userId: String)

    /**
     * Delegates straight to userRepository.userInfo; errors and threading are whatever that Single
     * carries.
     */
    override fun build(params: Params): Single<UserInfo> = userRepository.userInfo(params.userId)
}
