package com.atlassian.mobilekit.module.authentication.rest.bean

/**
 * Wraps a list of joinable sites
 */
data class JoinableSites @JvmOverloads constructor(val joinableSites: List<JoinableSite>)
