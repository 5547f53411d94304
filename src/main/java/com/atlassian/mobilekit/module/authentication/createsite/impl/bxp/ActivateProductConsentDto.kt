/*
 * Groups a site, locale, form URL and a list of ConsentDto entries into one kotlinx-serializable
 * data class.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ActivateProductConsentDto(
    val site: String,
    val locale: String,
    val formUrl: String,
    val consents: List<ConsentDto>,
)
