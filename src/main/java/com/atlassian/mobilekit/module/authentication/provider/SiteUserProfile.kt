/*
 * Holds a site user's cloud name, email and names, plus optional location and time zone.
 */
package com.atlassian.mobilekit.module.authentication.provider

data class SiteUserProfile(
    val cloudName: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val country: String? = null,
    val state: String? = null,
    val timeZone: String? = null
)
