/*
 * Builds an analytics tracker for an action or decision from its editor parameters. It returns
 * null when no analytics context provider was supplied.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.service.ActionParam

class AnalyticsTrackerFactory(private val analyticsContextProvider: AnalyticsContextProvider?) {
    fun createAnalyticsTracker(
        userContext: UserContext,
        actionParam: ActionParam,
        listContext: ActionDecisionListContext?
    ): ActionsDecisionsAnalyticsTracker? {
        // A null provider skips the block and returns null, so every caller must cope with having
        // no tracker.
        return analyticsContextProvider?.let {
            // The ids are copied from actionParam, and a null listContext is replaced by a fixed
            // default.
            val config = AnalyticsConfig(
                containerAri = actionParam.containerAri,
                objectAri = actionParam.objectAri,
                localId = actionParam.localId,
                listContext = listContext ?: ActionDecisionListContext(
                    "", 0, 1
                ),
                userContext = userContext,
                analyticsContextProvider = it
            )
            ActionsDecisionsAnalyticsTracker(config)
        }
    }
}
