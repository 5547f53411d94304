/*
 * Builds a flow-data transform that records the user's marketing opt-in choice.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

internal class MarketingConsentUpdate(
    private val checked: Boolean
) : (CreateSiteFlowData) -> CreateSiteFlowData {

    override fun invoke(flowData: CreateSiteFlowData): CreateSiteFlowData {
        val status = flowData.status
        return flowData.copy(
            status = if (status is ShowCreateSiteScreen) {
                status.copy(
                    usersChoiceOnMarketingCommunicationOptIn = checked
                )
            } else {
                flowData.status
            },
            usersChoiceOnMarketingCommunicationOptIn = checked
        )
    }
}
