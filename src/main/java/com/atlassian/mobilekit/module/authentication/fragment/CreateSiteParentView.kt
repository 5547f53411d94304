/*
 * Callbacks a site-creation screen sends to its parent: create and cancel, EULA and
 * marketing-consent events, a site name to validate, and the action that dismissed a warning.
 */
package com.atlassian.mobilekit.module.authentication.fragment

interface CreateSiteParentView {

    fun onCreateSiteButtonClicked()
    fun onCreateSiteCanceled()
    fun onEulaViewed()
    fun onMarketingConsentViewed(isChecked: Boolean)
    fun onMarketingConsentChanged(isChecked: Boolean)
    fun onNewSiteNameAvailableForValidation(cloudName: String)
    fun onWarningDismissed(action: WarningDismissAction)

    enum class WarningDismissAction {
        CREATE_SITE,
        CANCELLED
    }
}
