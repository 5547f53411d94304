/*
 * Declares device queries for night mode, model, name, OnePlus detection and SDK level.
 */
package com.brinolix.opsgenie.domain.manager

interface DeviceManager {

    fun getNightMode(): Int

    fun setNightMode(nightMode: Int)

    fun isDeviceOnePlus(): Boolean

    val deviceModel: String

    val deviceName: String


    fun saveDeviceName(deviceName: String)

    fun buildVersionSdkInt(): Int
}
