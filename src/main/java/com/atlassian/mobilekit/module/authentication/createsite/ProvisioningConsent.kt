/*
 * Groups the locale, site, form URL and consent items sent with provisioning.
 */
package com.atlassian.mobilekit.module.authentication.createsite

data class ProvisioningConsent(
    val locale: String,
    val site: String,
    val formUrl: String,
    val consents: List<Consent>
)
