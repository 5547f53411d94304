@file:JvmName("DevicePolicyModuleKt")

package com.brinolix.opsgenie.di.module.app

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * With `devicePolicyApi.registerDevicePolicyChangeListener(this)`
 * you can listen the Device Policy Change Event manually.
 *
 * This exposes the Device Policy Change Event as a [Flow] accessible from anywhere
 * with a [DevicePolicyApi] reference. The listener is unregistered when the flow is closed.
 */
val DevicePolicyApi.asFlow: Flow<Unit>
    get() = callbackFlow {
        // Each read of asFlow builds a new flow, and each collection registers its own listener.
        val listener = object : DevicePolicyChangeListener {
            override fun onDevicePolicyChanged() {
                // trySendBlocking blocks the callback thread while the buffer is full instead of
                // dropping the event. It fails once the channel is closed, and that failure is
                // only logged.
                trySendBlocking(Unit).onFailure {
                    Sawyer.unsafe.w(
                        "DevicePolicyFlow",
                        "flow failed to send an event with ${it?.localizedMessage}",
                    )
                }
            }
        }

        // Registered before awaitClose, so events arrive from the moment collection starts.
        registerDevicePolicyChangeListener(listener)

        // Without awaitClose, callbackFlow throws when the block ends. Unregistering here detaches
        // the listener once the collector cancels.
        awaitClose {
            unregisterDevicePolicyChangeListener(listener)
        }
    }
