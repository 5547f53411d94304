/*
 * Builds the app switcher's analytics events and maps app package names to the product names used
 * in their attributes. The screen event records which products are available and which are only
 * discoverable, plus the current product. Switch-to and discover clicks carry the clicked product,
 * and one fixed event covers cancelling the switcher.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel

internal object AppSwitcherEvents {

    /**
     * Attribute key for the current or clicked product's name.
     */
    private const val PROPERTY_PRODUCT = "product"

    const val PROPERTY_JIRA_SERVER = "jiraServer"
    const val PROPERTY_JIRA = "jira"
    const val PROPERTY_CONFLUENCE_SERVER = "confluenceServer"
    const val PROPERTY_CONFLUENCE = "confluence"
    const val PROPERTY_TRELLO = "trello"
    const val PROPERTY_OPS_GENIE = "opsgenie"

    /**
     * Built once and reused for every cancel click; it has no attributes.
     */
    internal val userClosedEvent =
        AppSwitcherEvent(
            screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
            action = AppSwitcherAction.CLICKED,
            actionSubject = AppSwitcherActionSubject.BUTTON,
            actionSubjectId = AppSwitcherActionSubjectId.CANCEL_APP_SWITCHER,
            eventType = AppSwitcherEventType.UI
        )

    internal fun getAppSwitcherEvent(
        availableProducts: List<AtlassianAppUiModel>,
        discoverableProducts: List<AtlassianAppUiModel>,
        currentPackageName: String
    ): AppSwitcherEvent {

        val map = mutableMapOf<String, Any>()

        for (app in availableProducts) {
            // Each model must have an appModel, or the !! throws.
            map[getAttributeNameForPackage(app.appModel!!.atlassianApp.packageName)] = true
        }

        // Written after the available ones, so a package in both lists ends up false.
        for (app in discoverableProducts) {
            map[getAttributeNameForPackage(app.appModel!!.atlassianApp.packageName)] = false
        }

        // Example: current package "com.trello" gives product = "trello". Unknown packages all map
        // to the same empty key, so only the last one written remains.
        map[PROPERTY_PRODUCT] = getAttributeNameForPackage(currentPackageName)

        return AppSwitcherEvent(
            screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
            action = AppSwitcherAction.NONE,
            actionSubject = AppSwitcherActionSubject.NONE,
            actionSubjectId = AppSwitcherActionSubjectId.NONE,
            eventType = AppSwitcherEventType.SCREEN,
            attributes = map
        )
    }

    /**
     * Example: "com.atlassian.android.jira.core" gives a UI event with product = "jira".
     */
    internal fun getSwitchToEvent(packageName: String): AppSwitcherEvent {
        return AppSwitcherEvent(
            screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
            action = AppSwitcherAction.CLICKED,
            actionSubject = AppSwitcherActionSubject.BUTTON,
            actionSubjectId = AppSwitcherActionSubjectId.SWITCH_TO,
            eventType = AppSwitcherEventType.UI,
            attributes = mapOf(PROPERTY_PRODUCT to getAttributeNameForPackage(packageName))
        )
    }

    internal fun getDiscoverEvent(packageName: String): AppSwitcherEvent {
        return AppSwitcherEvent(
            screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
            action = AppSwitcherAction.CLICKED,
            actionSubject = AppSwitcherActionSubject.BUTTON,
            actionSubjectId = AppSwitcherActionSubjectId.DISCOVER,
            eventType = AppSwitcherEventType.UI,
            attributes = mapOf(PROPERTY_PRODUCT to getAttributeNameForPackage(packageName))
        )
    }

    /**
     * Matches the package name exactly; any name not listed returns an empty string instead of
     * failing.
     */
    internal fun getAttributeNameForPackage(packageName: String): String {
        return when (packageName) {
            "com.atlassian.jira.server" -> PROPERTY_JIRA_SERVER
            "com.atlassian.confluence.server" -> PROPERTY_CONFLUENCE_SERVER
            "com.atlassian.android.jira.core" -> PROPERTY_JIRA
            "com.atlassian.android.confluence.core" -> PROPERTY_CONFLUENCE
            "com.trello" -> PROPERTY_TRELLO
            "com.brinolix.opsgenie" -> PROPERTY_OPS_GENIE
            else -> ""
        }
    }
}
