/*
 * Declares the read-only screen's analytics events; ReadOnlyActivity injects it, and
 * DefaultReadOnlyAnalyticsTracker supplies the AppScope implementation.
 */
package com.brinolix.opsgenie.ui.screens.readonly.analytics

import com.brinolix.opsgenie.domain.model.ReadOnlyModeState

interface ReadOnlyAnalyticsTracker {

    fun trackLearnMoreClicked(isJiraAppInstalled: Boolean)

    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean)

    fun trackReadOnlyMode(readOnlyModeState: ReadOnlyModeState)

    fun trackReadOnlyModeFailed(throwable: Throwable)

    fun trackReadOnlyScreenViewed()
}
