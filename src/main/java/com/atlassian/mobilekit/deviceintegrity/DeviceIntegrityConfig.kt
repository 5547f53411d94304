/*
 * Holds the client id and version passed into the dependency graph.
 */
package com.atlassian.mobilekit.deviceintegrity

data class DeviceIntegrityConfig(
    val clientId: String,
    val clientVersion: String
) {
}
