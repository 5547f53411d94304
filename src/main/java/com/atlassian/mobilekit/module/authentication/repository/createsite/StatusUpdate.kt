/*
 * Transform that swaps in a fixed status and leaves every other flow-data field unchanged.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

internal class StatusUpdate(
    private val status: CreateSiteFlowStatus
) : (CreateSiteFlowData) -> CreateSiteFlowData {

    override fun invoke(it: CreateSiteFlowData) =
        it.copy(status = status)
}
