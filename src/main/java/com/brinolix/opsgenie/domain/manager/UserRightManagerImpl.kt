/*
 * Answers right checks from the user information of the locally provided user, fetching it again
 * on each call, so nothing is cached here.
 */
package com.brinolix.opsgenie.domain.manager

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AuthScope::class)
@AuthenticatedScope
class UserRightManagerImpl @Inject constructor(
    private val localUserProvider: LocalUserProvider
) : UserRightManager {

    private fun getUserInformation() = localUserProvider.get()?.userInformation

    /**
     * Yields true when there is no user, no map, or no entry for the type; hasPlanRight below
     * follows the same rule.
     */
    override fun hasRight(userRightType: UserRightType): Boolean =
        getUserInformation()?.userRightMap?.get(userRightType) ?: true

    override fun hasPlanRight(planRightType: PlanRightType): Boolean =
        getUserInformation()?.planRightMap?.get(planRightType) ?: true

    /**
     * True only when admin or owner is exactly true; a missing user gives false, unlike the two
     * checks above.
     */
    override fun isAdminOrOwner(): Boolean =
        getUserInformation()?.userInfo?.admin == true || getUserInformation()?.userInfo?.owner == true
}
