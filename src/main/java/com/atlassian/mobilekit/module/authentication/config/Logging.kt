/*
 * Immutable logging settings: a nullable destination string and a list of tag strings.
 */
package com.atlassian.mobilekit.module.authentication.config

data class Logging(
    val destination: String?,
    val tagWhitelist: List<String>
)
