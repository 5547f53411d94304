/*
 * Contract for checking the current user's rights and plan rights, and whether that user is an
 * admin or owner.
 */
package com.brinolix.opsgenie.domain.manager

import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.domain.model.UserRightType

interface UserRightManager {
    fun hasRight(userRightType: UserRightType): Boolean
    fun hasPlanRight(planRightType: PlanRightType): Boolean
    fun isAdminOrOwner(): Boolean
}
