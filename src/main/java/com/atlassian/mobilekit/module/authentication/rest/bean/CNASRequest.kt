package com.atlassian.mobilekit.module.authentication.rest.bean

/**
 * @property cloudName user input string
 */
data class CNASRequest(private val cloudName: String)
