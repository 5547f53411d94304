/*
 * Suspending page source, which ContinuationDataList calls with null to start over.
 */
package com.atlassian.mobilekit.fabric.recycler

interface ContinuationDataSource<ITEM : Any> {
    suspend fun load(continuationKey: String?): ContinuationResponse<ITEM>
}
