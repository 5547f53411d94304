/*
 * Records analytics for the profile screen: one screen-view event tagged with the viewed user's
 * id, and click events for the call, email and Skype buttons. Anvil binds it as the
 * ProfileAnalyticsTracker in AuthScope. Screen views go straight to the injected user tracker.
 * Click events are sent as a Click on a Button with a "name" attribute, and they need that same
 * tracker to also be an OpsgenieGasV3EventTracker.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AuthScope::class)
class DefaultProfileAnalyticsTracker @Inject constructor(
        private val opsgenieUserTracker: OpsgenieUserTracker
) : ProfileAnalyticsTracker {
    override fun profileScreen(userId: String) {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.Profile, mapOf(
                "userId" to userId
        ))
    }

    /**
     * The cast runs on every access, not at construction, so a tracker of another type only fails
     * when a button click is tracked.
     */
    private val OpsgenieUserTracker.ogEventTracker get() = this as OpsgenieGasV3EventTracker

    override fun clickProfileCallButton() {
        clickProfileButton("call")
    }

    override fun clickProfileEmailButton() {
        clickProfileButton("sendEmail")
    }

    override fun clickProfileSkypeButton() {
        clickProfileButton("skype")
    }

    /**
     * Shared by the three click methods, which differ only in the name attribute; for example, the
     * email button sends name = "sendEmail".
     */
    private fun clickProfileButton(name: String) {
        opsgenieUserTracker.ogEventTracker.trackUiEvent(
                screen = AnalyticScreenType.Profile,
                action = AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button),
                attributes = mapOf(
                        "name" to name
                )
        )
    }
}
