/*
 * Turns directory-screen interactions into calls on the injected OpsgenieUserTracker, and tags
 * every event with the Directory screen type. Anvil binds it as the DirectoryAnalyticsTracker
 * implementation in AuthScope, so callers depend only on the interface. Each method builds one
 * AnalyticAction from an action type, a subject and an optional subjectId, adds attributes where
 * needed, and forwards it. The methods share no state, so they can be called in any order.
 */
package com.brinolix.opsgenie.ui.screens.main.directory.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Contributes this class as the DirectoryAnalyticsTracker binding in AuthScope, so injection sites
 * there receive this implementation.
 */
@ContributesBinding(AuthScope::class)
class DefaultDirectoryAnalyticsTracker @Inject constructor(private val opsgenieUserTracker: OpsgenieUserTracker) :
    DirectoryAnalyticsTracker {
    override fun directoryScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.Directory)
    }

    /**
     * The user id is sent as the userId attribute, while subjectId stays the fixed
     * "directoryItem", so all item clicks share one subject and differ only by attribute.
     */
    override fun clickDirectoryItem(userId: String) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Directory,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
                subjectId = "directoryItem"
            ),
            attributes = mapOf("userId" to userId)
        )
    }

    override fun clickDirectorySearchIcon() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Directory,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "searchIcon"
            )
        )
    }

    /**
     * The back icon shown during search is reported with subjectId "cancel", not with an id of its
     * own.
     */
    override fun clickDirectorySearchBackIcon() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Directory,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "cancel"
            )
        )
    }

    /**
     * Sends the raw query text once per call, so how often typing is reported depends entirely on
     * how often the caller invokes this.
     */
    override fun typeDirectorySearchQuery(query: String) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Directory,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Type,
                subject = AnalyticSubjectType.TextField,
                subjectId = "search"
            ),
            attributes = mapOf("query" to query)
        )
    }

    /**
     * Unlike the other events this goes through trackEvent, not trackUiEvent, and its action has
     * no subjectId, recording an executed search query rather than a tap.
     */
    override fun searchDirectorySuccess(query: String) {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Directory,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.SearchQuery
            ),
            attributes = mapOf("query" to query)
        )
    }
}
