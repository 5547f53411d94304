/*
 * Holds a user's profile, customer, menu and rights data, with Moshi mapping three JSON list keys
 * onto maps keyed by right, plan-right or menu-functionality type. The derived flags read product
 * names from activeProducts and the migration destination, and includes checks a menu list for an
 * item type.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class UserInformation(
    val userInfo: UserInfo,
    val customerInfo: CustomerInfo,
    val mobileMenuList: List<MobileMenuListItem>,
    @Json(name = "userRightList") val userRightMap: Map<UserRightType, Boolean>,
    @Json(name = "planRights") val planRightMap: Map<PlanRightType, Boolean>,
    val userMobileUIPreference: UserMobileUIPreference,
    @Json(name = "mobileMenuFunctionalityList") val mobileMenuFunctionalityMap: Map<MobileMenuFunctionalityType, Boolean>,
    val activeProducts: List<String> = emptyList(),
    val c4Migration: C4Migration? = null
) {
    val isStakeholder: Boolean
        get() = userInfo.extendedRole == UserExtendedRole.Stakeholder

    /**
     * These flags are exact, case-sensitive string matches, and an omitted activeProducts defaults
     * to an empty list, which makes them all false.
     */
    val isJiraSoftwareActive: Boolean get() = "jira-software" in activeProducts
    val isJiraServiceDeskActive: Boolean get() = "jira-servicedesk" in activeProducts
    val isJiraCoreActive: Boolean get() = "jira-core" in activeProducts
    val isCompassActive: Boolean get() = "compass" in activeProducts
    /**
     * False when c4Migration is null or when its destination is UNKNOWN.
     */
    val isUserMigrating: Boolean get() = c4Migration != null && c4Migration.getMigrationDestination() != C4MigrationDestination.UNKNOWN
}

fun List<MobileMenuListItem>.includes(type: MobileMenuListItemType): Boolean {
    return this.any { it.type == type }
}
