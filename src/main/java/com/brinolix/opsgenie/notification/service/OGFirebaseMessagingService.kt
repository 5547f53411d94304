/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message and each refreshed
 * token to the injected RemoteMessageRouter.
 */
package com.brinolix.opsgenie.notification.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brinolix.opsgenie.notification.router.RemoteMessageRouter
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated

import javax.inject.Inject

class OGFirebaseMessagingService: FirebaseMessagingService() {

    @Inject
    lateinit var messageRouter: RemoteMessageRouter

    override fun onCreate() {
        // Injection runs before super.onCreate, so messageRouter is set before any callback reads
        // it.
        injectUnauthenticated()
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        messageRouter.onMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        messageRouter.onNewToken(token)
    }

}
