/*
 * Carries the screen name for a check request.
 */
package com.atlassian.mobilekit.deviceintegrity

data class DeviceIntegrityUseCaseContext(
    val screenName: String
) {
}
