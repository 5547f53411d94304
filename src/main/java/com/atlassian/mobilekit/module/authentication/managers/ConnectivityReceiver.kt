/*
 * Forwards each broadcast it gets to the observer, ignoring the intent, so its registration filter
 * alone decides what triggers a call.
 */
package com.atlassian.mobilekit.module.authentication.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes connectivity change broadcasts on to [observer].
 */
class ConnectivityReceiver(private val observer: ConnectivityObserver) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        observer.onConnectionChanged()
    }
}
