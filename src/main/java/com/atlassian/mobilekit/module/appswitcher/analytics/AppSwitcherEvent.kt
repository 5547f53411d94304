/*
 * One app switcher analytics event; events built without attributes log an empty map.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

internal data class AppSwitcherEvent(
    val screen: AppSwitcherScreen,
    val action: AppSwitcherAction,
    val actionSubject: AppSwitcherActionSubject,
    val actionSubjectId: AppSwitcherActionSubjectId,
    val eventType: AppSwitcherEventType,
    val attributes: Map<String, Any> = emptyMap()
)
