/*
 * Logs app switcher analytics events through the anonymous tracker. Each event first gets a screen
 * tracker named by its screen, then its event type picks the path: a screen view logged with the
 * attributes, or a UI event built from action, subject, subject id, attributes and an empty tag
 * list.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

open class AppSwitcherAnalytics(private val tracker: AtlassianAnonymousTracking) {

    internal open fun trackEvent(appSwitcherEvent: AppSwitcherEvent) {
        val tracking: AtlassianScreenTracking = tracker.screenTracker(appSwitcherEvent.screen.screen)

        when (appSwitcherEvent.eventType) {
            // Screen events log only the attributes, so their action, subject and subject id are
            // never sent.
            AppSwitcherEventType.SCREEN -> tracking.log(appSwitcherEvent.attributes)

            AppSwitcherEventType.UI ->
                tracking.ui()
                    .action(
                            appSwitcherEvent.action.action,
                            appSwitcherEvent.actionSubject.subject
                    )
                    .setSubjectId(appSwitcherEvent.actionSubjectId.subjectId)
                    .setAttributes(appSwitcherEvent.attributes)
                    .setTags(emptyList())
                    .log()
        }
    }
}
