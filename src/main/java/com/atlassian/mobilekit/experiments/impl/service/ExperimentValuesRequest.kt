package com.atlassian.mobilekit.experiments.impl.service

/**
 * ExperimentValuesRequest that will be used to fetch the experiment values
 *
 * @param targetApp Target application
 * @param identifiers Identifiers to be used to fetch the experiment values
 * @param customAttributes Extra custom attributes sent with the request
 */
data class ExperimentValuesRequest(
    val targetApp: String,
    val identifiers: Map<String, String>,
    val customAttributes: Map<String, Any>? = null
)
