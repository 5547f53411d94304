/*
 * Bridges the PubNub SDK to the StreamHandler contract. Init builds a PubNub client from a
 * StreamProtocol, connect registers a SubscribeCallback, and join, leave and reconnect steer the
 * subscription. Incoming messages are parsed as ChannelResponse JSON and fanned out as Event
 * objects to the event listeners. Malformed data and failure statuses become exceptions passed to
 * the error listeners. Listeners added after a message arrives never see it, since nothing is
 * replayed.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.Gson
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

internal class PubNubStreamHandler(streamProtocol: StreamProtocol) : StreamHandler {

    private val pubnub: PubNub
    /**
     * Both listener lists are replaced, never mutated, on each add, so a dispatch loop already
     * running keeps the list it started with.
     */
    private var eventListeners: List<(Event) -> Unit> = listOf()
    private var errorListeners: List<(Throwable) -> Unit> = listOf()
    private val gson = Gson()

    init {
        // userUuid is fixed for the life of this client, because reconnect changes only the keys.
        // The threshold of 100 makes PubNub report PNRequestMessageCountExceededCategory once a
        // subscribe response carries that many messages, and handleStatus turns that into an
        // error.
        val pnConfiguration = PNConfiguration(UserId(streamProtocol.userUuid))
            .setSubscribeKey(streamProtocol.subscribeKey)
            .setAuthKey(streamProtocol.authKey)
            .setReconnectionPolicy(PNReconnectionPolicy.LINEAR)
            .setLogVerbosity(PNLogVerbosity.NONE)
            .setRequestMessageCountThreshold(100)
            .setDedupOnSubscribe(true)
            .setSecure(true)
        pubnub = PubNub(pnConfiguration)
    }

    override fun connect() {
        // Each call adds another callback to the same client, so calling connect twice delivers
        // every event and error twice.
        pubnub.addListener(object : SubscribeCallback() {
            override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
                // no op
            }

            override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {
                // no op
            }

            override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {
                // no op
            }

            override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {
                // no op
            }

            override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
                // no op
            }

            override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {
                // no op
            }

            override fun presence(pubnub: PubNub, pnPresence: PNPresenceEventResult) {
                print(pnPresence)
            }

            override fun message(pubnub: PubNub, pubnubMessage: PNMessageResult) {
                val response: ChannelResponse? = gson.fromJson(pubnubMessage.message, ChannelResponse::class.java)
                // A null parse result, or a missing channel or messages list, rejects the whole
                // payload with a single MalformedResponseException.
                if (response?.channel != null && response.messages != null) {
                    // Listeners are the outer loop, so per-message errors repeat per listener.
                    // With two event listeners and three messages, one of them untyped, each
                    // listener gets two events and the error listeners are told twice. With no
                    // event listeners, untyped messages raise nothing.
                    eventListeners.forEach { callback ->
                        response.messages?.forEach { message ->
                            if (message.type != null) {
                                callback.invoke(Event(message.type, response.channel, message.payload))
                            } else {
                                notifyErrorListeners(MalformedResponseException(message.toString()))
                            }
                        }
                    }
                } else {
                    notifyErrorListeners(MalformedResponseException(pubnubMessage.toString()))
                }
            }

            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                handleStatus(pnStatus)
            }
        })
    }

    /**
     * A null error, which handleStatus yields for non-failure statuses, notifies no one.
     */
    private fun notifyErrorListeners(error: Throwable?) {
        error?.let {
            errorListeners.forEach { callback ->
                callback.invoke(error)
            }
        }
    }

    private fun handleStatus(status: PNStatus?) {
        // A null status, or any category not listed here such as PNConnectedCategory, maps to null
        // and so reports nothing.
        val error: Throwable? = when (status?.category) {
            PNStatusCategory.PNRequestMessageCountExceededCategory -> {
                RequestMessageCountExceededException(status.toString())
            }
            PNStatusCategory.PNAccessDeniedCategory,
            PNStatusCategory.PNBadRequestCategory,
            PNStatusCategory.PNDecryptionErrorCategory,
            PNStatusCategory.PNMalformedFilterExpressionCategory,
            PNStatusCategory.PNMalformedResponseCategory,
            PNStatusCategory.PNNetworkIssuesCategory,
            PNStatusCategory.PNReconnectionAttemptsExhaustedCategory,
            PNStatusCategory.PNTimeoutCategory,
            PNStatusCategory.PNTLSConnectionFailedCategory,
            PNStatusCategory.PNTLSUntrustedCertificateCategory,
            PNStatusCategory.PNUnexpectedDisconnectCategory,
            PNStatusCategory.PNUnknownCategory -> {
                UnknownStreamException(status.toString())
            }
            else -> {
                null
            }
        }
        notifyErrorListeners(error)
    }

    /**
     * Only the auth and subscribe keys are taken from the new protocol; its userUuid and channels
     * are not used here.
     */
    override fun reconnect(streamProtocol: StreamProtocol) {
        pubnub.configuration.authKey = streamProtocol.authKey
        pubnub.configuration.subscribeKey = streamProtocol.subscribeKey
        pubnub.reconnect()
    }

    override fun disconnect() {
        pubnub.disconnect()
        pubnub.forceDestroy()
    }

    override fun leaveAll() {
        pubnub.unsubscribeAll()
    }

    override fun join(channels: List<String>): Boolean {
        pubnub.subscribe().channels(channels).execute()
        // Returns whether every requested channel is now in the client's subscribed set; an empty
        // list gives true.
        return pubnub.subscribedChannels.containsAll(channels)
    }

    override fun leave(channels: List<String>) {
        pubnub.unsubscribe().channels(channels).execute()
    }

    override fun addEventListener(listener: (Event) -> Unit) {
        eventListeners = eventListeners.plus(listener)
    }

    override fun addErrorListener(listener: (Throwable) -> Unit) {
        errorListeners = errorListeners.plus(listener)
    }
}
