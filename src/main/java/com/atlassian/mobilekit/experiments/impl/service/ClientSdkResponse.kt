package com.atlassian.mobilekit.experiments.impl.service

/**
 * Response model of the client SDK request
 */
internal data class ClientSdkResponse(val clientSdkKey: String)
