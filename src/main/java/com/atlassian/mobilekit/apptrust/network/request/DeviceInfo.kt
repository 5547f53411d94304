/*
 * Device fields sent inside both assertion request bodies.
 */
package com.atlassian.mobilekit.apptrust.network.request

data class DeviceInfo(
    val build: String,
    val device: String,
    val manufacturer: String
)
