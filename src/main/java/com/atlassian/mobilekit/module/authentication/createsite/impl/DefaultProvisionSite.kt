/*
 * Routes a site-provisioning request to either the BXP or the COFS implementation, deciding on
 * each call from the create-site experiment configuration.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject

class DefaultProvisionSite @Inject constructor(
    private val createSiteExperiment: CreateSiteExperiment,
    private val createSitesBxp: ProvisionSiteBxpImpl,
    private val createSitesCofs: ProvisionSiteCofsImpl
) : ProvisionSite {
    override suspend operator fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: LocalAccountId,
        authEnvironment: AuthEnvironment
    ): SitePendingCreation {
        // The flag is read on every invocation, so a configuration change takes effect on the next
        // request. Both implementations are injected whichever one is chosen.
        val site = if (createSiteExperiment.configuration.isBxpSignupEnabled) {
            createSitesBxp
        } else {
            createSitesCofs
        }
        // Arguments are forwarded unchanged, and the chosen implementation's SitePendingCreation
        // is returned as is.
        return site(siteName, consent, localAccountId, authEnvironment)
    }
}
