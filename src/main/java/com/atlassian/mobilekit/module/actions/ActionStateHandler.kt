/*
 * Turns action state-change events from PubSubClient into ActionParam and done-flag callbacks;
 * every subscription is kept so unsubscribe can release them together.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.pubsub.PubSubClient
import com.atlassian.mobilekit.pubsub.Subscription

internal class ActionStateHandler(private val client: PubSubClient) {

    companion object {
        private const val TAG = "ActionStateHandler"
    }

    private val eventId = "avi:task-decision-service:stateChanged:action"

    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Each call adds another subscription, so calling it twice delivers every event to both
     * listeners.
     */
    internal fun subscribe(listener: (ActionParam, Boolean) -> Unit) {
        subscriptions.add(client.subscribe(eventId, {
            // A payload that isn't a map, or a missing or non-string key, throws here; the error
            // is logged and the listener is not called.
            try {
                val payload = it.payload as Map<*, *>
                val localId = payload["localId"] as String
                val containerAri = payload["containerAri"] as String
                val objectAri = payload["objectAri"] as String
                val actionParam = ActionParam(containerAri, objectAri, localId)

                // Only the exact string "DONE" maps to true; any other state value gives false.
                val done = (payload["state"] as String) == "DONE"
                listener.invoke(actionParam, done)
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Exception while processing an event")
            }
        }))
    }

    internal fun unsubscribe() {
        client.unsubscribe(subscriptions)
    }
}
