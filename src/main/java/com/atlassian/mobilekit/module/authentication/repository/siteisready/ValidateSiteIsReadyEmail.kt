/*
 * Stateless singleton status for the step that validates the site-is-ready email.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import kotlinx.parcelize.Parcelize

@Parcelize
object ValidateSiteIsReadyEmail : SiteIsReadyFlowStatus()
