package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * One kind of experience, identified by its name and type.
 */
data class ExperienceEvent(
    val name: String,
    val type: String
)
