/*
 * Implements the announcements analytics by forwarding each event to the injected
 * OpsgenieUserTracker. The two list events downcast it to OpsgenieGasV3EventTracker, while the
 * detail event calls trackScreen on the tracker interface directly with an announcementId
 * attribute. The class keeps no state of its own.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the AnnouncementsAnalyticsTracker implementation in AuthScope, so the
 * fragment's injected tracker resolves here.
 */
@ContributesBinding(scope = AuthScope::class)
class DefaultAnnouncementsAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : AnnouncementsAnalyticsTracker {

    /**
     * The cast throws ClassCastException unless the bound OpsgenieUserTracker is an
     * OpsgenieGasV3EventTracker.
     */
    override fun announcementsScreen() {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackScreen(
            screen = AnalyticScreenType.Announcements
        )
    }

    /**
     * Records a click on an announcement card as a UI event on the Announcements screen. The
     * announcement id and read state go in as attributes, so a click on an unread item with id
     * "a1" sends announcementId=a1 and isRead=false.
     */
    override fun clickAnnouncementItem(announcementId: String, isRead: Boolean) {
        (opsgenieUserTracker as OpsgenieGasV3EventTracker).trackUiEvent(
            screen = AnalyticScreenType.Announcements,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
                subjectId = "announcementsItem"
            ),
            attributes = mapOf(
                "announcementId" to announcementId,
                "isRead" to isRead
            )
        )
    }

    override fun announcementsDetailScreen(announcementId: String) {
        // No cast is needed here because the attribute-taking trackScreen is called on
        // OpsgenieUserTracker itself.
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.AnnouncementsDetail,
            attributes = mapOf("announcementId" to announcementId)
        )
    }
}
