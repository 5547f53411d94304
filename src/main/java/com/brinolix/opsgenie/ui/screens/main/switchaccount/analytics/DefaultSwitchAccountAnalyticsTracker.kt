/*
 * Records switch-account analytics by forwarding to the shared user tracker, always tagged with
 * the SwitchAccount screen. Screen views, account clicks and switch failures become screen, UI and
 * operational events respectively.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

/**
 * Bound as the SwitchAccountAnalyticsTracker implementation within AuthScope, so callers depend
 * only on the interface.
 */
@ContributesBinding(scope = AuthScope::class)
internal class DefaultSwitchAccountAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : SwitchAccountAnalyticsTracker {

    /**
     * Logs a screen view for the modal, with no action or attributes.
     */
    override fun switchAccountModal() {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.SwitchAccount
        )
    }

    /**
     * Logs a card click whose subject ID is always "account"; the clicked customer goes in the
     * attribute keyed customerID.
     */
    override fun clickedAccount(customerId: String) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.SwitchAccount,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
                subjectId = "account"
            ),
            attributes = mapOf("customerID" to customerId)
        )
    }

    /**
     * Logs a failed Execute on SwitchAccount, reducing the throwable to an error type.
     */
    override fun failedSwitchAccount(throwable: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.SwitchAccount,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.SwitchAccount,
                error = throwable.analyticErrorType()
            )
        )
    }
}
