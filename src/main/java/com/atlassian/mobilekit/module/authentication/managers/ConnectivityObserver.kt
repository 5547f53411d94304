package com.atlassian.mobilekit.module.authentication.managers

/**
 * Told when the device connectivity changes.
 */
interface ConnectivityObserver {
    fun onConnectionChanged()
}
