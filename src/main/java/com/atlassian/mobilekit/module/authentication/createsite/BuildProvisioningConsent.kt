package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration

/**
 * Builds the consents sent with a site provisioning request.
 */
fun interface BuildProvisioningConsent {
    operator fun invoke(
        formConfiguration: ConsentConfiguration,
        usersChoiceOnMarketingCommunicationOptIn: Boolean
    ): ProvisioningConsent
}
