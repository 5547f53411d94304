/*
 * Reports whether the active network is carried over a VPN transport, using ConnectivityManager.
 */
package com.atlassian.mobilekit.module.authentication.rest

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

class IsConnectedToVpnImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager,
) : IsConnectedToVpn {
    /**
     * A null anywhere along the lookup, such as no active network or no capabilities, gives false
     * instead of throwing.
     */
    override fun invoke(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            ?: false
}
