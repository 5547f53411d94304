/*
 * Builds the ProvisioningConsent sent with a site creation request. It combines the form's locale,
 * a fixed brand string, the app's store listing URL and three consents. Only the marketing consent
 * can depend on the user, and only when the locale demands an explicit opt-in.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.content.Context
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.Consent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import javax.inject.Inject

/**
 * BuildProvisioningConsent implementation that builds the list of consents for site provisioning.
 */
class BuildProvisioningConsentImpl @Inject constructor(
    private val context: Context,
) : BuildProvisioningConsent {

    override fun invoke(
        formConfiguration: ConsentConfiguration,
        usersChoiceOnMarketingCommunicationOptIn: Boolean
    ): ProvisioningConsent {
        // The listing URL is derived from the running app's package name, so each host app reports
        // its own listing.
        val storeUrl = "https://play.google.com/store/apps/details?id=" + context.packageName
        val locale = formConfiguration.locale

        return ProvisioningConsent(
            locale, "atlassian", storeUrl, buildList {
                // Privacy policy and terms of service both use the same EULA text resource and are
                // always sent as granted.
                add(Consent("privacyPolicy", context.getString(R.string.auth_create_site_eula), true))
                add(Consent("termsOfService", context.getString(R.string.auth_create_site_eula), true))
                add(
                    Consent(
                        "generalMarketingOptIn", context.getString(R.string.auth_create_site_marketing_consent),
                        when {
                            // Example: if the locale needs an opt-in and the user left it
                            // unticked, false is sent; if the locale has no such requirement, true
                            // is sent whatever the user chose.
                            formConfiguration.localeRequiresMarketingCommunicationOptIn -> usersChoiceOnMarketingCommunicationOptIn
                            else -> true
                        }
                    )
                )
            }
        )
    }
}
