package com.brinolix.opsgenie.domain.manager

interface DeviceManager {

    var nightMode: Int

    val isDeviceOnePlus: Boolean

    fun getDeviceModel(): String

    fun getDeviceName(): String

    fun saveDeviceName(deviceName: String)

    /**
     * Returns the SDK level as an Int, so version checks need no direct Build access.
     */
    fun buildVersionSdkInt(): Int
}
