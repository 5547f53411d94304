/*
 * Builds a VPN check from the platform connectivity service, behind a single-method interface that
 * callers invoke.
 */
package com.atlassian.mobilekit.module.authentication.rest

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

@Suppress("FunctionName")
fun IsConnectedToVpn(context: Context): IsConnectedToVpn {
    // Fails with IllegalArgumentException when the context yields no ConnectivityManager.
    return IsConnectedToVpnImpl(
        requireNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))
    )
}

/**
 * Tells whether the active network goes through a VPN.
 */
fun interface IsConnectedToVpn {
    operator fun invoke(): Boolean
}
