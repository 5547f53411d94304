package com.atlassian.mobilekit.experiments.impl.service

/**
 * Response model of the experiment values request
 */
data class ExperimentValuesResponse(
    val clientSdkKey: String? = null,
    val experimentValues: Map<String, Any>?,
    val customAttributes: Map<String, Any>?
)
