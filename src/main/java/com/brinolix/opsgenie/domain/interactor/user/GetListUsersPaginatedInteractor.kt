/*
 * Loads one page of users through the repository, with an optional keyword.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.UserList
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetListUsersPaginatedInteractor @Inject constructor(
    private val userRepository: UserRepository
) : SingleInteractor<GetListUsersPaginatedInteractor.Params, UserList>() {

    /**
     * Params lists keyword, offset, limit, but the repository takes limit, offset, keyword. For
     * example, Params(null, 20, 20) requests items 20 to 39 with a null keyword.
     */
    override fun build(params: Params): Single<UserList> =
        userRepository.listUsersPaginated(params.limit, params.offset, params.keyword)

    data class Params(val keyword: String?, val offset: Int, val limit: Int)
}
